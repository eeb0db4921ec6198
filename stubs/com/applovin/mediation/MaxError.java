/* Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): why a load or a display failed. */
package com.applovin.mediation;

public interface MaxError {
}
