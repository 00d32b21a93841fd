/*
 * Wraps an optional Joda-Time Chronology and exposes duration and date-time fields through final
 * accessors that read cached copies. resolveDefaults builds that cache. It seeds a Builder with
 * the schema's usable fields, lets the subclass's configure() replace or clear entries, and falls
 * back to the superclass accessor for every slot still null. It also records in renderFlags which
 * groups of cached fields are still the schema's own objects. t() and s() hand work to the schema
 * only when the groups they need are intact. The cache is transient and is rebuilt after
 * deserialisation.
 */
package model;

import java.io.IOException;
import java.io.ObjectInputStream;

import org.joda.time.Chronology;
import org.joda.time.DateTimeField;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationField;

public abstract class BaseModel extends Entity {
    private static final long serialVersionUID = -6728465968995518215L;
    /**
     * May be null; then every slot takes the superclass default, renderFlags stays 0, v() returns
     * null, and t() and s() always go to the superclass.
     */
    public final Chronology schema;
    /**
     * Bit set computed by resolveDefaults: 1 for the K, U, M and D markers, 2 for J, and 4 for O,
     * g0 and h. It is public, so writing it directly changes which calls delegate until
     * resolveDefaults runs again.
     */
    public transient int renderFlags;
    /**
     * This and the cached fields below are transient, are filled only by resolveDefaults, and each
     * backs the final accessor that returns it.
     */
    public transient DurationField primaryBounds;
    public transient DurationField secondaryBounds;
    public transient DurationField tertiaryBounds;
    public transient DurationField quaternaryBounds;
    public transient DurationField labelBounds;
    public transient DurationField markerBounds;
    public transient DurationField gridBounds;
    public transient DurationField cursorBounds;
    public transient DurationField scrollBounds;
    public transient DurationField zoomBounds;
    public transient DurationField selectionBounds;
    public transient DurationField clipBounds;
    public transient DateTimeField startMarker;
    public transient DateTimeField endMarker;
    public transient DateTimeField topMarker;
    public transient DateTimeField bottomMarker;
    public transient DateTimeField leftMarker;
    public transient DateTimeField rightMarker;
    public transient DateTimeField centerMarker;
    public transient DateTimeField dataRenderer;
    public transient DateTimeField dataEditor;
    public transient DateTimeField dataSorter;
    public transient DateTimeField dataFilter;
    public transient DateTimeField groupRenderer;
    public transient DateTimeField groupEditor;
    public transient DateTimeField groupSorter;
    public transient DateTimeField rowRenderer;
    public transient DateTimeField rowEditor;
    public transient DateTimeField rowSorter;
    public transient DateTimeField cellRenderer;
    public transient DateTimeField cellEditor;
    public transient DateTimeField cellSorter;
    public transient DateTimeField headerRenderer;
    public transient DateTimeField footerRenderer;
    public transient DateTimeField footerEditor;
    /**
     * Only stored here; nothing in this class reads it.
     */
    public final Object owner;

    /**
     * Both finals are assigned before resolveDefaults because building the cache reads schema.
     * Note that configure() runs inside this constructor, before any subclass field initialisers
     * or constructor body have executed.
     */
    public BaseModel(Object owner, Chronology schema) {
        this.schema = schema;
        this.owner = owner;
        resolveDefaults();
    }

    /**
     * Java serialisation restores schema and owner through defaultReadObject but leaves every
     * transient field null or 0, so the cache and renderFlags must be rebuilt before any accessor
     * is used.
     */
    private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {
        input.defaultReadObject();
        resolveDefaults();
    }

    /**
     * Called once per resolveDefaults, after the builder already holds the schema's usable fields;
     * leaving or setting a slot to null selects the superclass default for it.
     */
    public abstract void configure(Builder builder);

    /**
     * Each accessor below returns its cached field as is, with no fallback at call time; the
     * values stay fixed until resolveDefaults runs again.
     */
    @Override
    public final DurationField H() {
        return primaryBounds;
    }

    @Override
    public final DurationField V() {
        return secondaryBounds;
    }

    @Override
    public final DurationField N() {
        return tertiaryBounds;
    }

    @Override
    public final DurationField F() {
        return quaternaryBounds;
    }

    @Override
    public final DurationField A() {
        return labelBounds;
    }

    @Override
    public final DurationField m() {
        return markerBounds;
    }

    @Override
    public final DurationField Z() {
        return gridBounds;
    }

    @Override
    public final DurationField d0() {
        return cursorBounds;
    }

    @Override
    public final DurationField Q() {
        return scrollBounds;
    }

    @Override
    public final DurationField l0() {
        return zoomBounds;
    }

    @Override
    public final DurationField a() {
        return selectionBounds;
    }

    @Override
    public final DurationField o() {
        return clipBounds;
    }

    @Override
    public final DateTimeField K() {
        return startMarker;
    }

    @Override
    public final DateTimeField J() {
        return endMarker;
    }

    @Override
    public final DateTimeField U() {
        return topMarker;
    }

    @Override
    public final DateTimeField T() {
        return bottomMarker;
    }

    @Override
    public final DateTimeField M() {
        return leftMarker;
    }

    @Override
    public final DateTimeField L() {
        return rightMarker;
    }

    @Override
    public final DateTimeField D() {
        return centerMarker;
    }

    @Override
    public final DateTimeField d() {
        return dataRenderer;
    }

    @Override
    public final DateTimeField E() {
        return dataEditor;
    }

    @Override
    public final DateTimeField e() {
        return dataSorter;
    }

    @Override
    public final DateTimeField y() {
        return dataFilter;
    }

    @Override
    public final DateTimeField i() {
        return groupRenderer;
    }

    @Override
    public final DateTimeField h() {
        return groupEditor;
    }

    @Override
    public final DateTimeField l() {
        return groupSorter;
    }

    @Override
    public final DateTimeField Y() {
        return rowRenderer;
    }

    @Override
    public final DateTimeField a0() {
        return rowEditor;
    }

    @Override
    public final DateTimeField c0() {
        return rowSorter;
    }

    @Override
    public final DateTimeField O() {
        return cellRenderer;
    }

    @Override
    public final DateTimeField g0() {
        return cellEditor;
    }

    @Override
    public final DateTimeField k0() {
        return cellSorter;
    }

    @Override
    public final DateTimeField h0() {
        return headerRenderer;
    }

    @Override
    public final DateTimeField c() {
        return footerRenderer;
    }

    @Override
    public final DateTimeField n() {
        return footerEditor;
    }

    /**
     * The time zone always comes straight from the schema, never from the cache, and is null when
     * there is no schema.
     */
    @Override
    public DateTimeZone v() {
        return this.schema != null ? this.schema.v() : null;
    }

    /**
     * Delegates to the schema only when bits 2 and 4 are both set (mask 6), meaning J, O, g0 and h
     * are the schema's own objects. Example: flags 5 gives 5 & 6 = 4, so super.t() is used
     * instead.
     */
    @Override
    public long t(int type, int code, int first, int second) throws IllegalArgumentException {
        return this.schema != null && (this.renderFlags & 6) == 6 ? this.schema.t(type, code, first, second) : super.t(type, code, first, second);
    }

    /**
     * Needs bits 1 and 4 (mask 5): the K, U, M, D markers plus O, g0 and h. Example: flags 6 gives
     * 6 & 5 = 4, so super.s() is used; flags 7 lets both t() and s() delegate.
     */
    @Override
    public long s(int type) throws IllegalArgumentException {
        return this.schema != null && (this.renderFlags & 5) == 5 ? this.schema.s(type) : super.s(type);
    }

    /**
     * Public and final, so callers can rebuild the cache when configure() would now produce
     * different values; each call starts from a fresh Builder, so no slot from an earlier run
     * carries over.
     */
    public final void resolveDefaults() {
        Builder builder = new Builder();
        // Seeding happens before configure() so the subclass can see the schema's fields and
        // override or clear them.
        if (this.schema != null)
            builder.copyFrom(this.schema);
        configure(builder);

        // Fallbacks call super rather than this class's final overrides, because those would only
        // return the field being assigned, which is null on the first run.
        this.primaryBounds = builder.primaryBounds != null ? builder.primaryBounds : super.H();
        this.secondaryBounds = builder.secondaryBounds != null ? builder.secondaryBounds : super.V();
        this.tertiaryBounds = builder.tertiaryBounds != null ? builder.tertiaryBounds : super.N();
        this.quaternaryBounds = builder.quaternaryBounds != null ? builder.quaternaryBounds : super.F();
        this.labelBounds = builder.labelBounds != null ? builder.labelBounds : super.A();
        this.markerBounds = builder.markerBounds != null ? builder.markerBounds : super.m();
        this.gridBounds = builder.gridBounds != null ? builder.gridBounds : super.Z();
        this.cursorBounds = builder.cursorBounds != null ? builder.cursorBounds : super.d0();
        this.scrollBounds = builder.scrollBounds != null ? builder.scrollBounds : super.Q();
        this.zoomBounds = builder.zoomBounds != null ? builder.zoomBounds : super.l0();
        this.selectionBounds = builder.selectionBounds != null ? builder.selectionBounds : super.a();
        this.clipBounds = builder.clipBounds != null ? builder.clipBounds : super.o();
        this.startMarker = builder.startMarker != null ? builder.startMarker : super.K();
        this.endMarker = builder.endMarker != null ? builder.endMarker : super.J();
        this.topMarker = builder.topMarker != null ? builder.topMarker : super.U();
        this.bottomMarker = builder.bottomMarker != null ? builder.bottomMarker : super.T();
        this.leftMarker = builder.leftMarker != null ? builder.leftMarker : super.M();
        this.rightMarker = builder.rightMarker != null ? builder.rightMarker : super.L();
        this.centerMarker = builder.centerMarker != null ? builder.centerMarker : super.D();
        // From here builder and model names differ, and slots are paired by accessor. For example,
        // builder.topRenderer holds the schema's d() and lands in dataRenderer, which d() returns.
        // Keep that pairing when adding or moving slots.
        this.dataRenderer = builder.topRenderer != null ? builder.topRenderer : super.d();
        this.dataEditor = builder.topEditor != null ? builder.topEditor : super.E();
        this.dataSorter = builder.topSorter != null ? builder.topSorter : super.e();
        this.dataFilter = builder.bottomRenderer != null ? builder.bottomRenderer : super.y();
        this.groupRenderer = builder.bottomEditor != null ? builder.bottomEditor : super.i();
        this.groupEditor = builder.bottomSorter != null ? builder.bottomSorter : super.h();
        this.groupSorter = builder.centerRenderer != null ? builder.centerRenderer : super.l();
        this.rowRenderer = builder.centerEditor != null ? builder.centerEditor : super.Y();
        this.rowEditor = builder.centerSorter != null ? builder.centerSorter : super.a0();
        this.rowSorter = builder.edgeRenderer != null ? builder.edgeRenderer : super.c0();
        this.cellRenderer = builder.edgeEditor != null ? builder.edgeEditor : super.O();
        this.cellEditor = builder.edgeSorter != null ? builder.edgeSorter : super.g0();
        this.cellSorter = builder.overlayRenderer != null ? builder.overlayRenderer : super.k0();
        this.headerRenderer = builder.overlayEditor != null ? builder.overlayEditor : super.h0();
        this.footerRenderer = builder.overlaySorter != null ? builder.overlaySorter : super.c();
        this.footerEditor = builder.overlayHandler != null ? builder.overlayHandler : super.n();

        // Bits mark which groups of fields are the schema's own, so t() and s() can delegate to it
        int flags = 0;
        // These checks read the freshly assigned cache, so the block must stay after all
        // assignments above.
        if (this.schema != null) {
            // Comparisons are by identity, so an equal but distinct object from configure() or a
            // superclass default still clears a bit. Example: configure() replacing only J leaves
            // flags 1 | 4 = 5, so s() still delegates but t() does not.
            if (this.centerMarker == this.schema.D() && this.leftMarker == this.schema.M() && this.topMarker == this.schema.U() && this.startMarker == this.schema.K())
                flags |= 1;
            if (this.endMarker == this.schema.J())
                flags |= 2;
            if (this.cellEditor == this.schema.g0() && this.cellRenderer == this.schema.O() && this.groupEditor == this.schema.h())
                flags |= 4;
        }
        this.renderFlags = flags;
    }

    /**
     * Mutable scratch holder with one nullable slot per accessor, filled by copyFrom and then
     * configure(); a slot left null means the superclass default. Slot names follow their own
     * scheme, not the model's field names.
     */
    public static final class Builder {
        public DurationField primaryBounds;
        public DurationField secondaryBounds;
        public DurationField tertiaryBounds;
        public DurationField quaternaryBounds;
        public DurationField zoomBounds;
        public DurationField labelBounds;
        public DurationField markerBounds;
        public DurationField gridBounds;
        public DurationField cursorBounds;
        public DurationField scrollBounds;
        public DurationField selectionBounds;
        public DurationField clipBounds;
        public DateTimeField startMarker;
        public DateTimeField endMarker;
        public DateTimeField topMarker;
        public DateTimeField bottomMarker;
        public DateTimeField leftMarker;
        public DateTimeField rightMarker;
        public DateTimeField centerMarker;
        public DateTimeField topRenderer;
        public DateTimeField topEditor;
        public DateTimeField topSorter;
        public DateTimeField bottomRenderer;
        public DateTimeField bottomEditor;
        public DateTimeField bottomSorter;
        public DateTimeField centerRenderer;
        public DateTimeField centerEditor;
        public DateTimeField centerSorter;
        public DateTimeField edgeRenderer;
        public DateTimeField edgeEditor;
        public DateTimeField edgeSorter;
        public DateTimeField overlayRenderer;
        public DateTimeField overlayEditor;
        public DateTimeField overlaySorter;
        public DateTimeField overlayHandler;

        /**
         * Accepts only a non-null field whose m() returns true; a rejected field leaves its
         * builder slot untouched.
         */
        public static boolean isUsableBounds(DurationField bounds) {
            return bounds != null && bounds.m();
        }

        /**
         * Same test for date-time fields, using H() instead.
         */
        public static boolean isUsableField(DateTimeField field) {
            return field != null && field.H();
        }

        /**
         * Copies each schema accessor into its slot only if it is usable, and never clears a slot,
         * so an unusable schema field keeps the slot's prior value (null on a fresh Builder).
         * Example: if renderer.J() fails isUsableField, endMarker stays null, the model takes
         * super.J(), and flag bit 2 is set only if that is the very same object.
         */
        public final void copyFrom(Chronology renderer) {
            DurationField iter = renderer.H();
            if (isUsableBounds(iter))
                this.primaryBounds = iter;
            iter = renderer.V();
            if (isUsableBounds(iter))
                this.secondaryBounds = iter;
            iter = renderer.N();
            if (isUsableBounds(iter))
                this.tertiaryBounds = iter;
            iter = renderer.F();
            if (isUsableBounds(iter))
                this.quaternaryBounds = iter;

            iter = renderer.A();
            if (isUsableBounds(iter))
                this.labelBounds = iter;
            iter = renderer.m();
            if (isUsableBounds(iter))
                this.markerBounds = iter;
            iter = renderer.Z();
            if (isUsableBounds(iter))
                this.gridBounds = iter;
            iter = renderer.d0();
            if (isUsableBounds(iter))
                this.cursorBounds = iter;
            iter = renderer.Q();
            if (isUsableBounds(iter))
                this.scrollBounds = iter;
            iter = renderer.l0();
            if (isUsableBounds(iter))
                this.zoomBounds = iter;
            iter = renderer.a();
            if (isUsableBounds(iter))
                this.selectionBounds = iter;
            iter = renderer.o();
            if (isUsableBounds(iter))
                this.clipBounds = iter;

            DateTimeField field = null;
            field = renderer.K();
            if (isUsableField(field))
                this.startMarker = field;
            field = renderer.J();
            if (isUsableField(field))
                this.endMarker = field;
            field = renderer.U();
            if (isUsableField(field))
                this.topMarker = field;
            field = renderer.T();
            if (isUsableField(field))
                this.bottomMarker = field;
            field = renderer.M();
            if (isUsableField(field))
                this.leftMarker = field;
            field = renderer.L();
            if (isUsableField(field))
                this.rightMarker = field;
            field = renderer.D();
            if (isUsableField(field))
                this.centerMarker = field;

            // The sixteen renderer, editor, sorter and handler slots receive d(), E(), e(), y(),
            // i(), h(), l(), Y(), a0(), c0(), O(), g0(), k0(), h0(), c() and n(), in that order.
            field = renderer.d();
            if (isUsableField(field))
                this.topRenderer = field;
            field = renderer.E();
            if (isUsableField(field))
                this.topEditor = field;
            field = renderer.e();
            if (isUsableField(field))
                this.topSorter = field;
            field = renderer.y();
            if (isUsableField(field))
                this.bottomRenderer = field;
            field = renderer.i();
            if (isUsableField(field))
                this.bottomEditor = field;
            field = renderer.h();
            if (isUsableField(field))
                this.bottomSorter = field;
            field = renderer.l();
            if (isUsableField(field))
                this.centerRenderer = field;
            field = renderer.Y();
            if (isUsableField(field))
                this.centerEditor = field;
            field = renderer.a0();
            if (isUsableField(field))
                this.centerSorter = field;
            field = renderer.c0();
            if (isUsableField(field))
                this.edgeRenderer = field;
            field = renderer.O();
            if (isUsableField(field))
                this.edgeEditor = field;
            field = renderer.g0();
            if (isUsableField(field))
                this.edgeSorter = field;
            field = renderer.k0();
            if (isUsableField(field))
                this.overlayRenderer = field;
            field = renderer.h0();
            if (isUsableField(field))
                this.overlayEditor = field;
            field = renderer.c();
            if (isUsableField(field))
                this.overlaySorter = field;
            field = renderer.n();
            if (isUsableField(field))
                this.overlayHandler = field;
        }
    }

}
