package com.google.a.a;

/**
 * Both type parameters are passed unchanged to the parent interface b.
 */
public abstract interface d<ADDITIONAL_PARAMETERS extends h, SERVER_PARAMETERS extends e> extends b<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS>
{
  public abstract void d();

  public abstract void showInterstitial();
}
