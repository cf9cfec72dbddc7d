// Stand-in for Google Mobile Ads' InitializationStatus (no adapters report).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
