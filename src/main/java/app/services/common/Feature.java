/*
 * Parcelable description of a named feature and its version, written in SafeParcel format as field
 * 1 name, field 2 legacy int version and field 3 long version. getVersion decides which version
 * counts, and equals, hashCode and toString all read through getName and getVersion, so they stay
 * consistent with each other.
 */
package app.services.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();
    private final String name;

    @Deprecated
    private final int legacyVersion;
    /**
     * -1 marks it as unset, in which case getVersion falls back to legacyVersion.
     */
    private final long versionCode;

    public Feature(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        versionCode = version;
    }

    public String getName() {
        return name;
    }


    public long getVersion() {
        // Example: Feature("a", 4, -1) reports 4, while Feature("a", 4, 9) reports 9.
        return this.versionCode == -1 ? legacyVersion : versionCode;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Feature))
            return false;
        Feature feature = (Feature) object;
        // Null names match only null names; legacyVersion is not compared directly, so
        // Feature("a", 4, 9) equals Feature("a", 7, 9).
        return (this.getName() != null && this.getName().equals(feature.getName()) || (this.getName() == null && feature.getName() == null))
                && this.getVersion() == feature.getVersion();
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getName(), getVersion());
    }

    @Override
    public String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", getName());
        helper.add("version", getVersion());
        return helper.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        int headerPosition = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, getName(), false);

        SafeParcelWriter.writeInt(out, 2, legacyVersion);
        // Writes the resolved version, so an unset versionCode of -1 goes out as the legacy value.
        SafeParcelWriter.writeLong(out, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
