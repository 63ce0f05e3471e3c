package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/**
 * Extends MediationAdapter with a five-argument setup call and showInterstitial.
 */
public abstract interface MediationInterstitialAdapter extends MediationAdapter
{
  public abstract void requestInterstitialAd(Context context, MediationInterstitialListener listener, Bundle parameters, MediationAdRequest request, Bundle extras);

  public abstract void showInterstitial();
}
