package app.jid;

import cache.BoundedCache;
import jidapi.BareAddress;
import jidapi.DomainBareAddress;
import jidapi.EntityBareAddress;
import jidapi.EntityFullAddress;
import jidapi.Jid;
import jidprep.JidSyntaxException;
import jidutil.JidParser;

/**
 * Creates and caches JIDs of the different kinds from strings.
 *
 */
public final class JidCreate {

    /**
     * Each cache is created with a bound of 100 and keyed by the exact input text, so
     * "Example.com" and "example.com" get separate entries even if they yield equal JIDs.
     */
    public static final BoundedCache<String, Jid> jidCache = new BoundedCache<>(100);
    public static final BoundedCache<String, BareAddress> anyJidCache = new BoundedCache<>(100);
    public static final BoundedCache<String, EntityBareAddress> entityBareJidCache;
    public static final BoundedCache<String, EntityFullAddress> entityFullJidCache;
    public static final BoundedCache<String, DomainBareAddress> domainBareJidCache;

    static {
        new BoundedCache<>(100);
        entityBareJidCache = new BoundedCache<>(100);
        entityFullJidCache = new BoundedCache<>(100);
        domainBareJidCache = new BoundedCache<>(100);
        new BoundedCache<>(100);
    }

    /**
     * Constructs a bare JID from a jid string.
     *
     * @param text jidstring
     * @return bareJid
     * @throws JidSyntaxException if not a valid bare JID.
     */
    public static BareAddress parseJid(String text) throws JidSyntaxException {
        // Only successful results are stored, so input that fails to parse is parsed again on
        // every call.
        BareAddress cached = anyJidCache.get(text);
        if (cached != null) {
            return cached;
        }

        String localpartString = JidParser.localpartFrom(text);
        String remaining = JidParser.domainpartFrom(text);

        BareAddress cast;
        try {
            if (localpartString.length() != 0) {
                cast = new EntityBareJid(localpartString, remaining);
            } else {
                cast = new DomainBareJid(remaining);
            }
        } catch (JidSyntaxException e) {
            // The whole input is attached to the rethrown exception, so the error names the full
            // string and not only the failing part.
            throw new JidSyntaxException(text,  e);
        }

        anyJidCache.put(text, cast);
        return cast;
    }

    /**
     * Constructs a domain-bare JID from a jid string.
     *
     * @param domain jidstring
     * @return the domain-bare JID
     * @throws JidSyntaxException if not a valid domain-bare JID.
     */

    public static DomainBareAddress parseDomainBareJid(String domain) throws JidSyntaxException {
        DomainBareAddress cached = domainBareJidCache.get(domain);
        if (cached != null) {
            return cached;
        }

        // Only the domainpart of the input is used, yet the cache key remains the full input text.
        String remaining = JidParser.domainpartFrom(domain);

        DomainBareJid domainBareJid;
        try {
            domainBareJid = new DomainBareJid(remaining);
        } catch (JidSyntaxException e) {
            throw new JidSyntaxException(domain, e);
        }

        domainBareJidCache.put(domain, domainBareJid);
        return domainBareJid;
    }

    /**
     * Constructs an entity bare JID from a jid string.
     *
     * @param bareJid jidstring
     * @return the entity bare JID
     * @throws JidSyntaxException if not a valid entity bare JID.
     */
    public static EntityBareAddress parseEntityBareJid(String bareJid) throws JidSyntaxException {
        EntityBareAddress cached = entityBareJidCache.get(bareJid);
        if (cached != null) {
            return cached;
        }

        // The localpart is passed on even when empty; Localpart.from decides whether that is
        // accepted.
        String localpartString = JidParser.localpartFrom(bareJid);
        String remaining = JidParser.domainpartFrom(bareJid);
        EntityBareJid entityBareJid;
        try {
            entityBareJid = new EntityBareJid(localpartString, remaining);
        } catch (JidSyntaxException e) {
            throw new JidSyntaxException(bareJid, e);
        }

        entityBareJidCache.put(bareJid, entityBareJid);

        return entityBareJid;
    }

    /**
     * Constructs an entity full JID from a jid string.
     * <p>
     * Previously created JIDs are reused from a cache.
     * </p>
     *
     * @param jidString jidstring
     * @return {@link EntityFullJid}
     * @throws JidSyntaxException if not a valid entity full JID.
     */
    public static EntityFullAddress parseEntityFullJid(String jidString) throws JidSyntaxException {
        EntityFullAddress cached = entityFullJidCache.get(jidString);
        if (cached != null) {
            return cached;
        }
        String localpartString = JidParser.localpartFrom(jidString);
        String domainpartString = JidParser.domainpartFrom(jidString);
        String resourcepartString = JidParser.resourcepartFrom(jidString);

        EntityFullJid entityFullJid;
        try {
            // All three parts are validated by the EntityFullJid constructor.
            entityFullJid = new EntityFullJid(localpartString, domainpartString, resourcepartString);
        } catch (JidSyntaxException e) {
            try {
                throw new JidSyntaxException(localpartString + "@" + domainpartString + "/" + resourcepartString, e);
            } catch (JidSyntaxException e2) {
                throw new JidSyntaxException(jidString, e2);
            }
        }

        entityFullJidCache.put(jidString, entityFullJid);

        return entityFullJid;
    }

    /**
     * This method has no cache of its own; caching happens in createJid, keyed by the joined
     * parts.
     */
    public static Jid parseAnyJid(String jidString)
                    throws JidSyntaxException {

        String localpart = JidParser.localpartFrom(jidString);
        String domainpart = JidParser.domainpartFrom(jidString);
        String resourcepart = JidParser.resourcepartFrom(jidString);

        try {
            return createJid(localpart, domainpart, resourcepart);
        } catch (JidSyntaxException e) {
            throw new JidSyntaxException(jidString, e);
        }
    }

    /**
     * Returns a {@link EntityFullJid}, {@link EntityBareJid}, {@link DomainBareJid} or {@link FullJid} depending
     * on which of the parts given as parameters are empty.
     * 
     * @param localpart optional localpart field
     * @param domainpart mandatory domainpart field
     * @param resourcepart optional resourcepart field
     * @return the appropriate JID type
     * 
     * @throws JidSyntaxException if input is not a valid JID.
     */
    public static Jid createJid(
                    String localpart,
                    String domainpart,
                    String resourcepart)
                    throws JidSyntaxException {

        // The key is rebuilt from the parts, so different inputs that split into the same parts
        // share one cache entry.
        String cacheKey = JidParser.joinParts(localpart, domainpart, resourcepart);
        Jid cachedJid = jidCache.get(cacheKey);
        if (cachedJid != null) {
            return cachedJid;
        }

        AbstractJid jid;

        // The kind follows which parts are empty: local, domain and resource give EntityFullJid;
        // local and domain EntityBareJid; domain alone DomainBareJid; domain and resource FullJid.
        // A null part throws NullPointerException.
        if (localpart.length() > 0 && domainpart.length() > 0 && resourcepart.length() > 0) {
            jid = new EntityFullJid(localpart, domainpart, resourcepart);
        } else if (localpart.length() > 0 && domainpart.length() > 0 && resourcepart.length() == 0) {
            jid = new EntityBareJid(localpart, domainpart);
        } else if (localpart.length() == 0 && domainpart.length() > 0 && resourcepart.length() == 0) {
            jid = new DomainBareJid(domainpart);
        } else if (localpart.length() == 0 && domainpart.length() > 0 && resourcepart.length() > 0) {
            jid = new FullJid(domainpart, resourcepart);
        } else {
            // An empty domainpart, or a localpart and resource with no domain, ends here with
            // IllegalArgumentException, which parseAnyJid does not wrap because it catches only
            // JidSyntaxException.
            throw new IllegalArgumentException("Not a valid combination of localpart, domainpart and resource");
        }

        jidCache.put(cacheKey, jid);
        return jid;
    }
}
