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
 * Full JID representation which encapsulates an entity bare JID and a {@link Resourcepart}.
 */
public final class EntityFullJid extends AbstractJid implements EntityFullAddress {
    private static final long serialVersionUID = 1L;

    public final Resourcepart resourcepart;

    public final EntityBareAddress entityBareJid;

    /**
     * Constructs an EntityFullJid from Localpart, Domainpart and Resourcepart strings
     *
     * @param local The EntityBareJid's localpart
     * @param domain The EntityBareJid's domainpart
     * @param resource The resourcepart
     *
     * @throws JidSyntaxException if arguments are invalid
     */
    public EntityFullJid(String local, String domain, String resource) throws JidSyntaxException {
        // Going through EntityBareJid and Resourcepart.from validates all three strings before the
        // object exists.
        this(new EntityBareJid(local, domain), Resourcepart.from(resource));
    }

    /**
     * Constructs an EntityFullJid from an entity bare JID and a Resourcepart.
     * 
     * @param entityBareJid entity bare JID
     * @param resourcepart resourcepart
     */
    public EntityFullJid(EntityBareAddress entityBareJid, Resourcepart resourcepart) {
        // Arguments are stored as given with no validation here, so callers must pass parts that
        // were already built.
        this.entityBareJid = entityBareJid;
        this.resourcepart = resourcepart;
    }

    @Override
    public EntityFullAddress asEntityFullJidIfPossible() {
        return this;
    }

    @Override
    public EntityAddress asEntityJidIfPossible() {
        return this;
    }

    @Override
    public Resourcepart getResourcepart() {
        return resourcepart;
    }

    @Override
    public boolean hasNoResource() {
        return false;
    }

    @Override
    public Localpart getLocalpartOrNull() {
        // Delegated to the wrapped bare JID; this class holds no localpart or domain of its own.
        return entityBareJid.getLocalpart();
    }

    @Override
    public Resourcepart getResourceOrNull() {
        return resourcepart;
    }

    @Override
    public DomainBareAddress asDomainBareJid() {
        return entityBareJid.asDomainBareJid();
    }

    @Override
    public EntityBareAddress asEntityBareJid() {
        return entityBareJid;
    }

    @Override
    public FullAddress asFullJidIfPossible() {
        return this;
    }

    @Override
    public Localpart getLocalpart() {
        return entityBareJid.getLocalpart();
    }

    @Override
    public String toString() {
        if (cachedString != null) {
            return cachedString;
        }
        cachedString = entityBareJid.toString() + "/" + resourcepart;
        return cachedString;
    }

    @Override
    public EntityBareAddress asEntityBareJidIfPossible() {
        return entityBareJid;
    }

    @Override
    public BareAddress asBareJid() {
        return entityBareJid;
    }

}
