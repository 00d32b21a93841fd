/*
 * Pairs a client type with optional Android device details as an immutable value of the
 * datatransport ClientInfo type, and either field may be null. equals checks clientType first,
 * then hands the Android part to that object's own equals. hashCode combines the two in the same
 * order with the 1000003 multiplier, so it stays consistent only while the nested object's
 * hashCode agrees with its equals.
 */
package app.clientinfo;

public final class ClientInfo extends com.google.android.datatransport.cct.internal.ClientInfo {
    /**
     * Typed as the base AndroidClientInfo, so any implementation can be held, and its own equals
     * and hashCode decide the nested comparison.
     */
    public final com.google.android.datatransport.cct.internal.AndroidClientInfo androidClientInfo;
    public final com.google.android.datatransport.cct.internal.ClientInfo.ClientType clientType;

    public ClientInfo(com.google.android.datatransport.cct.internal.ClientInfo.ClientType clientType, com.google.android.datatransport.cct.internal.AndroidClientInfo androidInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidInfo;
    }

    @Override // com.google.android.datatransport.cct.internal.ClientInfo
    public final com.google.android.datatransport.cct.internal.AndroidClientInfo getAndroidClientInfo() {
        return this.androidClientInfo;
    }

    @Override // com.google.android.datatransport.cct.internal.ClientInfo
    public final com.google.android.datatransport.cct.internal.ClientInfo.ClientType getClientType() {
        return this.clientType;
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any com.google.android.datatransport.cct.internal.ClientInfo with matching getter values is equal to this one.
        if (obj instanceof com.google.android.datatransport.cct.internal.ClientInfo) {
            com.google.android.datatransport.cct.internal.ClientInfo clientInfoBase = (com.google.android.datatransport.cct.internal.ClientInfo) obj;
            com.google.android.datatransport.cct.internal.ClientInfo.ClientType clientType = this.clientType;
            if (clientType != null ? clientType.equals(clientInfoBase.getClientType()) : clientInfoBase.getClientType() == null) {
                com.google.android.datatransport.cct.internal.AndroidClientInfo androidInfo = this.androidClientInfo;
                // A null Android part equals only a null one. Otherwise the nested object's equals
                // decides against the other side's getter result.
                if (androidInfo == null) {
                    if (clientInfoBase.getAndroidClientInfo() == null) {
                        return true;
                    }
                } else if (androidInfo.equals(clientInfoBase.getAndroidClientInfo())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        com.google.android.datatransport.cct.internal.ClientInfo.ClientType clientType = this.clientType;
        int androidInfoHash = 0;
        // With both fields null, (0 ^ 1000003) * 1000003 wraps to -721379959, and XOR with 0
        // leaves -721379959 as the result.
        int withClientType = ((clientType == null ? 0 : clientType.hashCode()) ^ 1000003) * 1000003;
        com.google.android.datatransport.cct.internal.AndroidClientInfo androidInfo = this.androidClientInfo;
        if (androidInfo != null) {
            androidInfoHash = androidInfo.hashCode();
        }
        return withClientType ^ androidInfoHash;
    }
}
