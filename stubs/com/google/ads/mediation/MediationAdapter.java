// Plain stand-in for the ad mediation library, which is not rebuilt: just enough to compile.
package com.google.ads.mediation;

public abstract interface MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS>
{
}
