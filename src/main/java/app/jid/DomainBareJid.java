/*
 * Normalizes and validates a domain string, then wraps it in a Domainpart. It rejects null and
 * drops one trailing dot. Only when StringprepManager.stringprep is set does it reject an empty
 * result and lowercase the text, memoizing the lowercase form in the shared
 * StringprepManager.domainpartCache. PartValidator.check runs on the final text in either case.
 * The string form is the domainpart value alone. The localpart, resource, entity and full
 * accessors all return null, while asDomainBareJid and asBareJid return this.
 */
package app.jid;

import cache.BoundedCache;
import jidapi.BareAddress;
import jidapi.DomainBareAddress;
import jidapi.EntityAddress;
import jidapi.EntityBareAddress;
import jidapi.EntityFullAddress;
import jidapi.FullAddress;
import jidparts.Domainpart;
import jidparts.Localpart;
import jidparts.PartValidator;
import jidparts.Resourcepart;
import jidprep.JidSyntaxException;
import jidprep.StringprepManager;

import java.util.Locale;

/**
 * Instances of this class represent domain-bare JIDs, that is JIDs made of a domainpart only. For a JID
 * which also has a resourcepart, see {@link FullJid}.
 */
public final class DomainBareJid extends AbstractJid implements DomainBareAddress {
    private static final long serialVersionUID = 1L;

    public final Domainpart domainpart;

    public DomainBareJid(String domain) throws JidSyntaxException {

        if (domain == null) {
            throw new JidSyntaxException("Input 'domain' must not be null");
        }

        String unicodeDomain = domain;

        // Only one dot is removed: "example.org." becomes "example.org" and "a.." becomes "a.". A
        // lone "." becomes the empty string.
        if (unicodeDomain != null && unicodeDomain.length() > 0
                        && unicodeDomain.charAt(unicodeDomain.length() - 1) == '.') {
            // Strip a potential trailing dot.
            unicodeDomain = unicodeDomain.substring(0, unicodeDomain.length() - 1);
        }
        // With a stringprep configured, the domainpart is lowercased and the result cached
        if (StringprepManager.stringprep != null) {
            // Without stringprep, an empty string skips this rejection and goes straight to
            // PartValidator.check.
            if (unicodeDomain.length() == 0) {
                throw new JidSyntaxException("Argument can't be the empty string");
            }
            BoundedCache<String, String> domainpartCache = StringprepManager.domainpartCache;
            // The key is the text before lowercasing. "Example.ORG" is stored with the value
            // "example.org", so a later identical input skips toLowerCase.
            String ucUnicodeDomain = domainpartCache.get(unicodeDomain);
            if (ucUnicodeDomain == null) {
                // Locale.US keeps the mapping independent of the default locale, avoiding
                // language-specific rules such as the Turkish dotless i.
                ucUnicodeDomain = unicodeDomain.toLowerCase(Locale.US);
                domainpartCache.put(unicodeDomain, ucUnicodeDomain);
            }
            unicodeDomain = ucUnicodeDomain;
        }
        // Runs after normalization, so it checks the lowercased, dot-stripped text that is
        // actually stored.
        PartValidator.check(unicodeDomain);

        this.domainpart = new Domainpart(unicodeDomain);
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
    public boolean hasNoResource() {
        return true;
    }

    @Override
    public Localpart getLocalpartOrNull() {
        return null;
    }

    @Override
    public Resourcepart getResourceOrNull() {
        return null;
    }

    @Override
    public DomainBareAddress asDomainBareJid() {
        return this;
    }

    @Override
    public FullAddress asFullJidIfPossible() {
        return null;
    }

    @Override
    public String toString() {
        if (cachedString != null) {
            return cachedString;
        }
        // The string form is the bare domain, for example "example.org", with no separators.
        cachedString = domainpart.value;
        return cachedString;
    }

    @Override
    public EntityBareAddress asEntityBareJidIfPossible() {
        return null;
    }

    @Override
    public BareAddress asBareJid() {
        return this;
    }
}
