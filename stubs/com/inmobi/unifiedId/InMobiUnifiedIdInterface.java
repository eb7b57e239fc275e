// Stand-in for InMobi's InMobiUnifiedIdInterface (SDK not served): a type only.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {}
