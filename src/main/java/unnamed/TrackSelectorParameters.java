/*
 * Immutable track-selection parameters that add bitrate and adaptiveness flags, per-renderer
 * override maps and disabled-renderer flags to ParametersBase, all taken from a ParametersBuilder.
 * equals compares the superclass state and the flags first, then the disabled-renderer keys, then
 * each renderer's override map entry by entry. hashCode combines only the superclass hash and the
 * seven flags. The static block builds a default instance and requests field keys, but keeps none
 * of the results.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Iterator;
import java.util.Map;

public final class TrackSelectorParameters extends ParametersBase {
   public static final int DEFAULT_VERSION = 0;
   public final boolean forceLowestBitrate;
   public final boolean forceHighestSupportedBitrate;
   public final boolean allowVideoMixedMimeTypeAdaptiveness;
   public final boolean allowVideoNonSeamlessAdaptiveness;
   public final boolean allowAudioMixedMimeTypeAdaptiveness;
   public final boolean allowAudioMixedChannelCountAdaptiveness;
   public final boolean exceedRendererCapabilitiesIfNecessary;
   public final SparseArray rendererConfigurations;
   public final SparseBooleanArray rendererDisabledFlags;

   /**
    * The sparse arrays are the builder's own objects, assigned by reference rather than copied.
    */
   public TrackSelectorParameters(ParametersBuilder builder) {
      super(builder);
      this.forceLowestBitrate = builder.forceLowestBitrate;
      this.forceHighestSupportedBitrate = builder.forceHighestSupportedBitrate;
      this.allowVideoMixedMimeTypeAdaptiveness = builder.allowVideoMixedMimeTypeAdaptiveness;
      this.allowVideoNonSeamlessAdaptiveness = builder.allowVideoNonSeamlessAdaptiveness;
      this.allowAudioMixedMimeTypeAdaptiveness = builder.allowAudioMixedMimeTypeAdaptiveness;
      this.allowAudioMixedChannelCountAdaptiveness = builder.allowAudioMixedChannelCountAdaptiveness;
      this.exceedRendererCapabilitiesIfNecessary = builder.exceedRendererCapabilitiesIfNecessary;
      this.rendererConfigurations = builder.rendererConfigurations;
      this.rendererDisabledFlags = builder.rendererDisabledFlags;
   }

   public final boolean equals(Object obj) {
      if (this == obj) return true;
      if (obj == null) return false;

      Class<?> clazz1 = obj.getClass();
      Class<?> clazz2 = TrackSelectorParameters.class;

      // Requires the exact runtime class rather than any assignable instance.
      if (clazz2 != clazz1) return false;

      TrackSelectorParameters other = (TrackSelectorParameters) obj;

      if (super.equals(other)
              && forceLowestBitrate == other.forceLowestBitrate
              && forceHighestSupportedBitrate == other.forceHighestSupportedBitrate
              && allowVideoMixedMimeTypeAdaptiveness == other.allowVideoMixedMimeTypeAdaptiveness
              && allowVideoNonSeamlessAdaptiveness == other.allowVideoNonSeamlessAdaptiveness
              && allowAudioMixedMimeTypeAdaptiveness == other.allowAudioMixedMimeTypeAdaptiveness
              && allowAudioMixedChannelCountAdaptiveness == other.allowAudioMixedChannelCountAdaptiveness
              && exceedRendererCapabilitiesIfNecessary == other.exceedRendererCapabilitiesIfNecessary) {

         SparseBooleanArray otherFlags = other.rendererDisabledFlags;
         SparseBooleanArray flags = rendererDisabledFlags;

         // Only the disabled-renderer keys are compared, not their boolean values; for example,
         // {3: true} matches {3: false}.
         int flagCount = flags.size();

         if (otherFlags.size() != flagCount) return false;

         for (int i = 0; i < flagCount; i++) {
            int key = flags.keyAt(i);
            if (otherFlags.indexOfKey(key) < 0) return false;
         }

         SparseArray otherConfigurations = other.rendererConfigurations;
         SparseArray configurations = rendererConfigurations;

         int configCount = configurations.size();

         if (otherConfigurations.size() != configCount) return false;

         // Each renderer key must be present in both arrays and map to override maps of the same
         // size with the same keys.
         for (int i = 0; i < configCount; i++) {
            int index = otherConfigurations.indexOfKey(configurations.keyAt(i));

            if (index < 0) return false;

            // The cast means every stored configuration must be a Map, or this throws
            // ClassCastException.
            Map overrides = (Map) configurations.valueAt(i);
            Map otherOverrides = (Map) otherConfigurations.valueAt(index);

            int overrideCount = overrides.size();

            if (otherOverrides.size() != overrideCount) return false;

            Map.Entry entry;
            for (Iterator iterator = overrides.entrySet().iterator(); iterator.hasNext(); ) {
               entry = (Map.Entry) iterator.next();
               Object key = entry.getKey();
               if (otherOverrides.containsKey(key)) {
                  // Values under the same key are compared with BundleUtil.areEqual; a missing key
                  // or unequal value ends the check with false.
                  if (!BundleUtil.areEqual(entry.getValue(), otherOverrides.get(key))) return false;
               } else {
                  return false;
               }
            }
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Multipliers 961 and 28629151 are 31 squared and 31 to the fifth, and int overflow wraps. For
    * example, superHash 0 with forceLowestBitrate true gives hash1 = 31 * 31 + 1 = 962. The sparse
    * arrays are left out, so objects that are equal still get equal hashes.
    */
   public final int hashCode() {
      int superHash = super.hashCode();
      int forceLowest = forceLowestBitrate ? 1 : 0;
      int hash1 = (superHash + 31) * 31 + forceLowest;
      int forceHighest = forceHighestSupportedBitrate ? 1 : 0;
      int hash2 = hash1 * 961;
      int hash3 = forceHighest + hash2;
      int videoMixedMime = allowVideoMixedMimeTypeAdaptiveness ? 1 : 0;
      int hash4 = hash3 * 961;
      int hash5 = videoMixedMime + hash4;
      int videoNonSeamless = allowVideoNonSeamlessAdaptiveness ? 1 : 0;
      int hash6 = hash5 * 28629151;
      int hash7 = hash6 + videoNonSeamless;
      int audioMixedMime = allowAudioMixedMimeTypeAdaptiveness ? 1 : 0;
      int hash8 = hash7 * 31 + audioMixedMime;
      int audioMixedChannels = allowAudioMixedChannelCountAdaptiveness ? 1 : 0;
      int hash9 = hash8 * 31 + audioMixedChannels;
      int exceedCapabilities = exceedRendererCapabilitiesIfNecessary ? 1 : 0;
      int hash10 = hash9 * 961;
      int hash11 = hash10 + exceedCapabilities;
      return hash11 * 31;
   }

   static {
      // Runs once when the class loads; the default instance and the keys requested for field
      // numbers 1000 to 1018 are discarded.
      ParametersBuilder parametersbuilder = new ParametersBuilder();
      new TrackSelectorParameters(parametersbuilder);
      BundleUtil.keyForField(1000);
      BundleUtil.keyForField(1001);
      BundleUtil.keyForField(1002);
      BundleUtil.keyForField(1003);
      FieldKeys.of(1004, 1005, 1006, 1007, 1008);
      FieldKeys.of(1009, 1010, 1011, 1012, 1013);
      FieldKeys.of(1014, 1015, 1016, 1017, 1018);
   }
}
