// Stand-in for Cast's session-provider type.
package com.google.android.gms.internal.cast

abstract class d_2
