/*
 * Gives every JID kind one shared CharSequence, equality, hashing and ordering behavior, all
 * computed from the string that the subclass's toString() builds and keeps in cachedString. Kind
 * queries are answered with instanceof checks against the jidapi interfaces or FullJid. The
 * OrThrow conversions call the subclass's IfPossible variant and turn a null result into an
 * IllegalStateException.
 */
package app.jid;

import jidapi.DomainBareAddress;
import jidapi.EntityAddress;
import jidapi.EntityBareAddress;
import jidapi.EntityFullAddress;
import jidapi.FullAddress;
import jidapi.Jid;

/**
 * Common base of all JID implementations. Character access, equality, hashing and ordering are all
 * based on the string form of the JID.
 */
public abstract class AbstractJid implements Jid {
    private static final long serialVersionUID = 1L;
    /** Lazily built string form, filled in by the subclasses' toString(). */
    public String cachedString;

    @Override
    public final char charAt(int index) {
        return toString().charAt(index);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null)
            return false;
        // Identity shortcut, so a JID equals itself without building its string.
        if (this == other) {
            return true;
        }

        // Any CharSequence with the same text counts as equal, including a plain String: a
        // DomainBareJid for example.org equals "example.org".
        if (other instanceof CharSequence) {
            return equalsSequence((CharSequence) other);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing the same string that equals compares keeps equal JIDs in the same hash bucket.
        return toString().hashCode();
    }

    @Override
    public final int compareTo(Object o) {
        // The cast throws ClassCastException for a non-Jid argument; the order is plain
        // lexicographic String order of the two string forms.
        Jid jid = (Jid) o;
        return toString().compareTo(jid.toString());
    }

    @Override
    public final EntityBareAddress asEntityBareJidOrThrow() {
        // Subclasses decide convertibility: DomainBareJid and FullJid return null here, so for
        // them this method always throws.
        EntityBareAddress entityBareJid = this.asEntityBareJidIfPossible();
        if (entityBareJid == null) {
            throw new IllegalStateException("The JID '" + this + "' can not be converted to EntityBareJid");
        }
        return entityBareJid;
    }

    @Override
    public final EntityFullAddress asEntityFullJidOrThrow() {
        EntityFullAddress fulljid = this.asEntityFullJidIfPossible();
        if (fulljid == null) {
            throw new IllegalStateException("The JID '" + this + "' can not be converted to EntityFullJid");
        }
        return fulljid;
    }

    @Override
    public final int length() {
        return toString().length();
    }

    @Override
    public final boolean equalsSequence(CharSequence s) {
        if (s == null) {
            return false;
        }
        return equalsString(s.toString());
    }

    @Override
    public final boolean equalsString(String text) {
        return toString().equals(text);
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return toString().subSequence(start, end);
    }

    @Override
    public final boolean isEntityBareJid() {
        return this instanceof EntityBareAddress;
    }

    @Override
    public final boolean isEntityBareOrFullJid() {
        return this instanceof EntityBareAddress || this instanceof EntityFullAddress;
    }

    @Override
    public final boolean isDomainFullJid() {
        // Tests the concrete FullJid class (domain plus resource), so an EntityFullJid answers
        // false here even though isFullJid is true for it.
        return this instanceof FullJid;
    }

    @Override
    public final boolean isDomainBareJid() {
        return this instanceof DomainBareAddress;
    }

    @Override
    public final boolean isEntityJid() {
        return this instanceof EntityAddress;
    }

    @Override
    public final boolean isEntityFullJid() {
        return this instanceof EntityFullAddress;
    }

    @Override
    public final boolean isFullJid() {
        // Both FullJid and EntityFullJid are FullAddress values, so this is true for either.
        return this instanceof FullAddress;
    }

}
