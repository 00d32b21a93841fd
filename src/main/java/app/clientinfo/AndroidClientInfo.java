/*
 * Holds twelve device and build descriptors as an immutable value of the datatransport
 * AndroidClientInfo type: the constructor sets them once and the overriding getters hand them
 * back. Any field may be null. equals and hashCode both walk the fields in one fixed order,
 * sdkVersion first and applicationBuild last, where null matches only null and hashes as 0.
 * toString prints them in that same order.
 */
package app.clientinfo;

/**
 * Declared final, so no subclass can change how the getters, equals or hashCode behave. The public
 * final fields can also be read directly and hold the same values the getters return.
 */
public final class AndroidClientInfo extends com.google.android.datatransport.cct.internal.AndroidClientInfo {
    public final String applicationBuild;
    public final String country;
    public final String device;
    public final String fingerprint;
    public final String hardware;
    public final String locale;
    public final String manufacturer;
    public final String mccMnc;
    public final String model;
    public final String osBuild;
    public final String product;
    /**
     * Boxed so it can be null. Equality uses Integer.equals, which compares the numeric value, so
     * two separately boxed 30s are equal.
     */
    public final Integer sdkVersion;

    /**
     * Parameters come in toString and equals order, not field declaration order, and are stored as
     * given with no null checks. Many parameters share the String type, so swapping two of them at
     * a call site still compiles and only shows up as wrong values.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Like every getter below, returns the stored field unchanged, so a null given to the
     * constructor comes back as null.
     */
    @Override // com.google.android.datatransport.cct.internal.AndroidClientInfo
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override // com.google.android.datatransport.cct.internal.AndroidClientInfo
    public final String getCountry() {
        return this.country;
    }

    @Override // com.google.android.datatransport.cct.internal.AndroidClientInfo
    public final String getDevice() {
        return this.device;
    }

    @Override // com.google.android.datatransport.cct.internal.AndroidClientInfo
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override // com.google.android.datatransport.cct.internal.AndroidClientInfo
    public final String getHardware() {
        return this.hardware;
    }

    @Override // com.google.android.datatransport.cct.internal.AndroidClientInfo
    public final String getLocale() {
        return this.locale;
    }

    @Override // com.google.android.datatransport.cct.internal.AndroidClientInfo
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override // com.google.android.datatransport.cct.internal.AndroidClientInfo
    public final String getMccMnc() {
        return this.mccMnc;
    }

    @Override // com.google.android.datatransport.cct.internal.AndroidClientInfo
    public final String getModel() {
        return this.model;
    }

    @Override // com.google.android.datatransport.cct.internal.AndroidClientInfo
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override // com.google.android.datatransport.cct.internal.AndroidClientInfo
    public final String getProduct() {
        return this.product;
    }

    @Override // com.google.android.datatransport.cct.internal.AndroidClientInfo
    public final Integer getSdkVersion() {
        // May return null, so a caller that unboxes it to int without checking gets a
        // NullPointerException.
        return this.sdkVersion;
    }

    @Override
    public final String toString() {
        // Plain concatenation prints a null field as the text null, which looks the same as a
        // field holding the string "null". For sdkVersion 30, model "A1" and the rest null, the
        // output starts AndroidClientInfo{sdkVersion=30, model=A1, hardware=null.
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        // Same-reference shortcut that skips all twelve comparisons.
        if (obj == this) {
            return true;
        }
        // Accepts any com.google.android.datatransport.cct.internal.AndroidClientInfo and compares it through the getters, so another implementation
        // with equal values is equal to this one.
        if (obj instanceof com.google.android.datatransport.cct.internal.AndroidClientInfo) {
            com.google.android.datatransport.cct.internal.AndroidClientInfo androidInfo = (com.google.android.datatransport.cct.internal.AndroidClientInfo) obj;
            Integer sdkVersion = this.sdkVersion;
            // Each nested test has the same null-safe shape: a null field matches only a null
            // getter result, and otherwise the field's own equals decides. For example, a null
            // model against getModel() returning "" fails, because an empty string is not null.
            if (sdkVersion != null ? sdkVersion.equals(androidInfo.getSdkVersion()) : androidInfo.getSdkVersion() == null) {
                String model = this.model;
                if (model != null ? model.equals(androidInfo.getModel()) : androidInfo.getModel() == null) {
                    String hardware = this.hardware;
                    if (hardware != null ? hardware.equals(androidInfo.getHardware()) : androidInfo.getHardware() == null) {
                        String device = this.device;
                        if (device != null ? device.equals(androidInfo.getDevice()) : androidInfo.getDevice() == null) {
                            String product = this.product;
                            if (product != null ? product.equals(androidInfo.getProduct()) : androidInfo.getProduct() == null) {
                                String osBuild = this.osBuild;
                                if (osBuild != null ? osBuild.equals(androidInfo.getOsBuild()) : androidInfo.getOsBuild() == null) {
                                    String manufacturer = this.manufacturer;
                                    if (manufacturer != null ? manufacturer.equals(androidInfo.getManufacturer()) : androidInfo.getManufacturer() == null) {
                                        String fingerprint = this.fingerprint;
                                        if (fingerprint != null ? fingerprint.equals(androidInfo.getFingerprint()) : androidInfo.getFingerprint() == null) {
                                            String locale = this.locale;
                                            if (locale != null ? locale.equals(androidInfo.getLocale()) : androidInfo.getLocale() == null) {
                                                String country = this.country;
                                                if (country != null ? country.equals(androidInfo.getCountry()) : androidInfo.getCountry() == null) {
                                                    String mccMnc = this.mccMnc;
                                                    if (mccMnc != null ? mccMnc.equals(androidInfo.getMccMnc()) : androidInfo.getMccMnc() == null) {
                                                        String applicationBuild = this.applicationBuild;
                                                        // The last field is written as if/else instead of a
                                                        // ternary. True comes back only from here, after all
                                                        // twelve fields have matched.
                                                        if (applicationBuild == null) {
                                                            if (androidInfo.getApplicationBuild() == null) {
                                                                return true;
                                                            }
                                                        } else if (applicationBuild.equals(androidInfo.getApplicationBuild())) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when sdkVersion matched but some later field did not. The return after
                // it covers a sdkVersion mismatch.
                return false;
            }
            return false;
        }
        // Reached for null or for any object not of the base AndroidClientInfo type, since
        // instanceof is false for both.
        return false;
    }

    @Override
    public final int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        int applicationBuildHash = 0;
        // Seeds with the sdkVersion hash XOR 1000003, then for each later field XORs in its hash
        // and multiplies by 1000003, letting int overflow wrap. A null sdkVersion gives (0 ^
        // 1000003) * 1000003 = 1000006000009, which wraps to -721379959.
        int withSdkVersion = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
        String model = this.model;
        int withModel = (withSdkVersion ^ (model == null ? 0 : model.hashCode())) * 1000003;
        String hardware = this.hardware;
        int withHardware = (withModel ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
        String device = this.device;
        int withDevice = (withHardware ^ (device == null ? 0 : device.hashCode())) * 1000003;
        String product = this.product;
        int withProduct = (withDevice ^ (product == null ? 0 : product.hashCode())) * 1000003;
        String osBuild = this.osBuild;
        int withOsBuild = (withProduct ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
        String manufacturer = this.manufacturer;
        int withManufacturer = (withOsBuild ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
        String fingerprint = this.fingerprint;
        int withFingerprint = (withManufacturer ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
        String locale = this.locale;
        int withLocale = (withFingerprint ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
        String country = this.country;
        int withCountry = (withLocale ^ (country == null ? 0 : country.hashCode())) * 1000003;
        String mccMnc = this.mccMnc;
        int withMccMnc = (withCountry ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
        String applicationBuild = this.applicationBuild;
        // applicationBuild is folded in with XOR only and no final multiply, so it comes last, in
        // the same position it has in equals.
        if (applicationBuild != null) {
            applicationBuildHash = applicationBuild.hashCode();
        }
        // Equal objects must hash equally. Another com.google.android.datatransport.cct.internal.AndroidClientInfo type that compares equal needs this
        // same formula.
        return withMccMnc ^ applicationBuildHash;
    }
}
