/*
 * Holds a domain-bare JID plus a resourcepart with no localpart. The domain goes through the full
 * DomainBareJid normalization. The string form is domain "/" resource, built once into
 * cachedString. Bare conversion drops the resource, and every entity and localpart query returns
 * null.
 */
package app.jid;

import cache.BoundedCache;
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
 * Full JID representation which encapsulates a {@link DomainBareJid} and a {@link Resourcepart}, without a
 * localpart.
 */
public final class FullJid extends AbstractJid implements FullAddress {
    private static final long serialVersionUID = 1L;

    public final DomainBareAddress domainBareJid;
    public final Resourcepart resourcepart;

    /**
     * Constructs a FullJid from a domainpart and a resourcepart.
     *
     * @param domain domainpart
     * @param resourcepart resourcepart
     *
     * @throws JidSyntaxException if JID is invalid
     */
    public FullJid(String domain, String resourcepart) throws JidSyntaxException {

        // Domain parsing runs first, so a bad domain throws before the resource is parsed. The
        // trailing-dot stripping and optional lowercasing of DomainBareJid apply here.
        DomainBareJid domainBareJid = new DomainBareJid(domain);
        Resourcepart resource = Resourcepart.from(resourcepart);

        // Fields are assigned only after both parts are parsed, so a failed parse never leaves a
        // half-built object visible.
        this.domainBareJid = domainBareJid;
        this.resourcepart = resource;
    }

    @Override
    public EntityFullAddress asEntityFullJidIfPossible() {
        return null;
    }

    @Override
    public EntityAddress asEntityJidIfPossible() {
        return null;
    }

    @Override
    public Resourcepart getResourcepart() {
        return resourcepart;
    }

    @Override
    public boolean hasNoResource() {
        // A resourcepart is always present, so this is constant false.
        return false;
    }

    @Override
    public Localpart getLocalpartOrNull() {
        return null;
    }

    @Override
    public Resourcepart getResourceOrNull() {
        return resourcepart;
    }

    @Override
    public DomainBareAddress asDomainBareJid() {
        return domainBareJid;
    }

    @Override
    public FullAddress asFullJidIfPossible() {
        return this;
    }

    @Override
    public String toString() {
        if (cachedString != null) {
            return cachedString;
        }
        // The resourcepart is appended through its own toString: domain "example.org" and resource
        // "phone" give "example.org/phone".
        cachedString = domainBareJid.toString() + "/" + resourcepart;
        return cachedString;
    }

    @Override
    public EntityBareAddress asEntityBareJidIfPossible() {
        return null;
    }

    @Override
    public BareAddress asBareJid() {
        // Dropping the resource leaves only the stored domain-bare JID, "example.org" in the
        // example above.
        return domainBareJid;
    }
}
