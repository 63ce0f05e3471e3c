package com.google.ads.mediation;

/**
 * Both type parameters are passed unchanged to the parent interface MediationAdapter.
 */
public abstract interface MediationInterstitialAdapter<ADDITIONAL_PARAMETERS extends NetworkExtras, SERVER_PARAMETERS extends MediationServerParameters> extends MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS>
{
  public abstract void d();

  public abstract void showInterstitial();
}
