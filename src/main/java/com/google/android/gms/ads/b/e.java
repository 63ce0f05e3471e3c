package com.google.android.gms.ads.b;

import android.content.Context;
import android.os.Bundle;

/**
 * Extends b with a five-argument setup call and showInterstitial.
 */
public abstract interface e extends b
{
  public abstract void a(Context context, f listener, Bundle parameters, a request, Bundle extras);

  public abstract void showInterstitial();
}
