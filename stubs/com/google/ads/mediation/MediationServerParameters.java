// Plain stand-in for the ad mediation library, which is not rebuilt: just enough to compile.
package com.google.ads.mediation;

public abstract class MediationServerParameters
{
}
