// Plain stand-in for the ad mediation library, which is not rebuilt: just enough to compile.
package com.google.a.a;

public abstract interface b<H, E>
{
}
