package app.jid;

import jidapi.BareAddress;
import jidapi.DomainBareAddress;
import jidapi.EntityAddress;
import jidapi.EntityBareAddress;
import jidapi.EntityFullAddress;
import jidapi.FullAddress;
import jidparts.Localpart;
import jidparts.Resourcepart;
import jidprep.JidSyntaxException;

/**
 * An EntityBareJid is the JID of an XMPP entity without a resourcepart: a localpart and a domainpart.
 */
public final class EntityBareJid extends AbstractJid implements EntityBareAddress {
    private static final long serialVersionUID = 1L;

    public final DomainBareJid domainBareJid;

    public final Localpart localpart;

    /**
     * Instantiates a new EntityBareJid based on two strings.
     *
     * @param local The EntityBareJid's localpart
     * @param domain The EntityBareJid's domainpart
     * @throws JidSyntaxException if a part is invalid
     */
    public EntityBareJid(String local, String domain) throws JidSyntaxException {
        // The domain is validated before the localpart, so when both are invalid the domain error
        // is the one thrown.
        this.domainBareJid = new DomainBareJid(domain);
        this.localpart = Localpart.from(local);

    }

    @Override
    public EntityFullAddress asEntityFullJidIfPossible() {
        return null;
    }

    @Override
    public EntityAddress asEntityJidIfPossible() {
        // A bare entity JID is itself an entity JID, so it returns this.
        return this;
    }

    @Override
    public boolean hasNoResource() {
        // This class has no resourcepart, so this is always true.
        return true;
    }

    @Override
    public Localpart getLocalpartOrNull() {
        return localpart;
    }

    @Override
    public Resourcepart getResourceOrNull() {
        return null;
    }

    @Override
    public DomainBareAddress asDomainBareJid() {
        return domainBareJid;
    }

    @Override
    public EntityBareAddress asEntityBareJid() {
        return this;
    }

    @Override
    public FullAddress asFullJidIfPossible() {
        return null;
    }

    @Override
    public Localpart getLocalpart() {
        return localpart;
    }

    @Override
    public String toString() {
        if (cachedString != null) {
            return cachedString;
        }
        cachedString = localpart.value + "@" + domainBareJid.toString();
        return cachedString;
    }

    @Override
    public EntityBareAddress asEntityBareJidIfPossible() {
        return this;
    }

    @Override
    public BareAddress asBareJid() {
        return this;
    }

}
