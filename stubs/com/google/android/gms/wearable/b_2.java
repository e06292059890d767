// Stand-in for DataApi.DataItemResult under its obfuscated name.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Status;

public interface b_2 {
    /** getStatus */
    Status a();

    /** getDataItem */
    g b();
}
