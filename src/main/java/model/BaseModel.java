package model;

import java.io.IOException;
import java.io.ObjectInputStream;

import tl.a_2;
import tl.c_2;
import tl.g_2;
import tl.h_2;

public abstract class BaseModel extends Entity {
    private static final long serialVersionUID = -6728465968995518215L;
    public final a_2 schema;
    public transient int renderFlags;
    public transient h_2 primaryBounds;
    public transient h_2 secondaryBounds;
    public transient h_2 tertiaryBounds;
    public transient h_2 quaternaryBounds;
    public transient h_2 labelBounds;
    public transient h_2 markerBounds;
    public transient h_2 gridBounds;
    public transient h_2 cursorBounds;
    public transient h_2 scrollBounds;
    public transient h_2 zoomBounds;
    public transient h_2 selectionBounds;
    public transient h_2 clipBounds;
    public transient c_2 startMarker;
    public transient c_2 endMarker;
    public transient c_2 topMarker;
    public transient c_2 bottomMarker;
    public transient c_2 leftMarker;
    public transient c_2 rightMarker;
    public transient c_2 centerMarker;
    public transient c_2 dataRenderer;
    public transient c_2 dataEditor;
    public transient c_2 dataSorter;
    public transient c_2 dataFilter;
    public transient c_2 groupRenderer;
    public transient c_2 groupEditor;
    public transient c_2 groupSorter;
    public transient c_2 rowRenderer;
    public transient c_2 rowEditor;
    public transient c_2 rowSorter;
    public transient c_2 cellRenderer;
    public transient c_2 cellEditor;
    public transient c_2 cellSorter;
    public transient c_2 headerRenderer;
    public transient c_2 footerRenderer;
    public transient c_2 footerEditor;
    public final Object owner;

    public BaseModel(Object owner, a_2 schema) {
        this.schema = schema;
        this.owner = owner;
        resolveDefaults();
    }

    private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {
        input.defaultReadObject();
        resolveDefaults();
    }

    public abstract void configure(Builder builder);

    @Override
    public final h_2 H() {
        return primaryBounds;
    }

    @Override
    public final h_2 V() {
        return secondaryBounds;
    }

    @Override
    public final h_2 N() {
        return tertiaryBounds;
    }

    @Override
    public final h_2 F() {
        return quaternaryBounds;
    }

    @Override
    public final h_2 A() {
        return labelBounds;
    }

    @Override
    public final h_2 m() {
        return markerBounds;
    }

    @Override
    public final h_2 Z() {
        return gridBounds;
    }

    @Override
    public final h_2 d0() {
        return cursorBounds;
    }

    @Override
    public final h_2 Q() {
        return scrollBounds;
    }

    @Override
    public final h_2 l0() {
        return zoomBounds;
    }

    @Override
    public final h_2 a() {
        return selectionBounds;
    }

    @Override
    public final h_2 o() {
        return clipBounds;
    }

    @Override
    public final c_2 K() {
        return startMarker;
    }

    @Override
    public final c_2 J() {
        return endMarker;
    }

    @Override
    public final c_2 U() {
        return topMarker;
    }

    @Override
    public final c_2 T() {
        return bottomMarker;
    }

    @Override
    public final c_2 M() {
        return leftMarker;
    }

    @Override
    public final c_2 L() {
        return rightMarker;
    }

    @Override
    public final c_2 D() {
        return centerMarker;
    }

    @Override
    public final c_2 d() {
        return dataRenderer;
    }

    @Override
    public final c_2 E() {
        return dataEditor;
    }

    @Override
    public final c_2 e() {
        return dataSorter;
    }

    @Override
    public final c_2 y() {
        return dataFilter;
    }

    @Override
    public final c_2 i() {
        return groupRenderer;
    }

    @Override
    public final c_2 h() {
        return groupEditor;
    }

    @Override
    public final c_2 l() {
        return groupSorter;
    }

    @Override
    public final c_2 Y() {
        return rowRenderer;
    }

    @Override
    public final c_2 a0() {
        return rowEditor;
    }

    @Override
    public final c_2 c0() {
        return rowSorter;
    }

    @Override
    public final c_2 O() {
        return cellRenderer;
    }

    @Override
    public final c_2 g0() {
        return cellEditor;
    }

    @Override
    public final c_2 k0() {
        return cellSorter;
    }

    @Override
    public final c_2 h0() {
        return headerRenderer;
    }

    @Override
    public final c_2 c() {
        return footerRenderer;
    }

    @Override
    public final c_2 n() {
        return footerEditor;
    }

    @Override
    public g_2 v() {
        return this.schema != null ? this.schema.v() : null;
    }

    @Override
    public long t(int type, int code, int first, int second) throws IllegalArgumentException {
        return this.schema != null && (this.renderFlags & 6) == 6 ? this.schema.t(type, code, first, second) : super.t(type, code, first, second);
    }

    @Override
    public long s(int type) throws IllegalArgumentException {
        return this.schema != null && (this.renderFlags & 5) == 5 ? this.schema.s(type) : super.s(type);
    }

    public final void resolveDefaults() {
        Builder builder = new Builder();
        if (this.schema != null)
            builder.copyFrom(this.schema);
        configure(builder);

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
        if (this.schema != null) {
            if (this.centerMarker == this.schema.D() && this.leftMarker == this.schema.M() && this.topMarker == this.schema.U() && this.startMarker == this.schema.K())
                flags |= 1;
            if (this.endMarker == this.schema.J())
                flags |= 2;
            if (this.cellEditor == this.schema.g0() && this.cellRenderer == this.schema.O() && this.groupEditor == this.schema.h())
                flags |= 4;
        }
        this.renderFlags = flags;
    }

    public static final class Builder {
        public h_2 primaryBounds;
        public h_2 secondaryBounds;
        public h_2 tertiaryBounds;
        public h_2 quaternaryBounds;
        public h_2 zoomBounds;
        public h_2 labelBounds;
        public h_2 markerBounds;
        public h_2 gridBounds;
        public h_2 cursorBounds;
        public h_2 scrollBounds;
        public h_2 selectionBounds;
        public h_2 clipBounds;
        public c_2 startMarker;
        public c_2 endMarker;
        public c_2 topMarker;
        public c_2 bottomMarker;
        public c_2 leftMarker;
        public c_2 rightMarker;
        public c_2 centerMarker;
        public c_2 topRenderer;
        public c_2 topEditor;
        public c_2 topSorter;
        public c_2 bottomRenderer;
        public c_2 bottomEditor;
        public c_2 bottomSorter;
        public c_2 centerRenderer;
        public c_2 centerEditor;
        public c_2 centerSorter;
        public c_2 edgeRenderer;
        public c_2 edgeEditor;
        public c_2 edgeSorter;
        public c_2 overlayRenderer;
        public c_2 overlayEditor;
        public c_2 overlaySorter;
        public c_2 overlayHandler;

        public static boolean isUsableBounds(h_2 bounds) {
            return bounds != null && bounds.m();
        }

        public static boolean isUsableField(c_2 field) {
            return field != null && field.H();
        }

        public final void copyFrom(a_2 renderer) {
            h_2 iter = renderer.H();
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

            c_2 field = null;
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
