package app.quake.core;

import reflection.DeclarationContainer;
import reflection.FunctionRef;
import reflection.MutablePropertyRef0;
import reflection.MutablePropertyRef1;
import reflection.MutablePropertyRef2;
import reflection.PropertyRef0;
import reflection.PropertyRef1;
import reflection.PropertyRef2;

import viewcompat.ContentBuilder;
import viewcompat.ContentCompat;
import viewcompat.ContentInfoCalls;
import viewcompat.ContentInfoHolder;
import viewcompat.ControllerImpl;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewSupport;
import viewcompat.WindowInsetsWrapper;

import descriptors.ClassDecl;
import descriptors.ClassifierDecl;
import descriptors.ConstructorDecl;
import descriptors.DescriptorCopyBuilder;
import descriptors.DescriptorVisitor;
import descriptors.EnumEntryDecl;
import descriptors.FunctionDecl;
import descriptors.ModuleDecl;
import descriptors.OwnerDecl;
import descriptors.PackageFragmentDecl;
import descriptors.PropertyDecl;
import descriptors.TypeAliasDecl;
import descriptors.VariableDecl;
import descriptors.VisibilityKind;

import descriptorimpl.GetterImpl;
import descriptorimpl.ReceiverParameterImpl;
import descriptorimpl.SetterImpl;
import descriptorimpl.ValueParameterImpl;

import analytics.AnalyticsLog;
import annotations.AnnotationSet;
import binary.AnnotationScanner;
import binary.ArgumentScanner;
import builders.ListAccumulator;
import builders.MapAccumulator;
import builders.SetAccumulator;
import checks.Checks;
import checks.FoundFlag;
import closing.CloseUtil;
import collections.EmptyMapping;
import collections.Lists;
import coordinator.Behavior;
import coordinator.ChildParams;
import database.SqlDatabase;
import deserialized.DeserializedFragment;
import enumchecks.EnumChecks;
import errors.ReflectionFailure;
import errortypes.ErrorFunction;
import graphs.NeighborSource;
import lookup.PackageScan;
import mapped.MappedClass;
import mapping.ClassMapper;
import migration.ValidationOutcome;
import modules.ModuleNode;
import names.ClassKey;
import names.QualifiedName;
import names.SimpleName;
import app.serialization.MapSerializer;
import sources.SourceInfo;
import storage.LockAccess;
import support.KnownIds;
import dradalia.base.DradaliaBaseComponent;
import tableinfo.ColumnSpec;
import tableinfo.ForeignKeyPart;
import tableinfo.ForeignKeySpec;
import tableinfo.IndexSpec;
import tableinfo.TableSpec;
import types.TypeModel;
import kotlin.Unit;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputContentInfo;

import coordinator.CoordinatorLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

public class Holder implements ClassLookup, InsetsListener, LockAccess, DescriptorCopyBuilder, DescriptorVisitor,
        AnnotationScanner, NeighborSource, ContentCompat, ContentBuilder, androidx.emoji2.text.EmojiCompat.MetadataRepoLoader,
        androidx.lifecycle.Observer, com.google.gson.internal.ObjectConstructor {
    /**
     * Tag set by the constructor; toString is its only reader, so every other method relies on the
     * runtime type of value instead.
     */
    public int kind;
    /**
     * Payload whose type depends on the constructor used; methods cast it without checking, so a
     * mismatched payload throws ClassCastException at the call.
     */
    public Object value;

    /**
     * Used when the caller already has the payload; kind is stored as given and is not checked
     * against the type of value.
     */
    public Holder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public FunctionDecl getOwner() {
        // The cast succeeds only when value holds an ErrorFunction.
        return (ErrorFunction) value;
    }

    /**
     * Leaves value null; the animation constructor chains here with kind 14 and then fills in
     * value.
     */
    public Holder(int kind, boolean flag) {
        this.kind = kind;
    }

    @Override
    public ContentInfoHolder buildContent() {
        // build() returns ContentInfo, so the Holder(ContentInfo) overload is chosen over
        // Holder(Object) and the wrapped result has kind 12; value must be the kind 11 builder.
        return new ContentInfoHolder(new Holder(((ContentInfo.Builder) value).build()));
    }

    /**
     * Kind 5 holder for the container that createBinding and createPropertyAccessor bind their
     * references to; the null check runs before the container is stored.
     */
    public Holder(DeclarationContainer container) {
        this.kind = 5;
        Checks.checkParamNotNull(container, "container");
        value = container;
    }

    public Holder(Context context, int kind) {
        this.kind = kind;
        // Kind 21 keeps the application context rather than the context passed in; every other
        // kind looks up the "location" system service and casts it to LocationManager.
        switch (kind) {
            case 21:
                value = context.getApplicationContext();
                return;
            default:
                value = (LocationManager) context.getSystemService("location");
                return;
        }
    }

    public Holder(View view) {
        this.kind = 13;
        // The view goes both to the ControllerImpl constructor and into its view field.
        ControllerImpl helper = new ControllerImpl(view);
        helper.view = view;
        value = helper;
    }

    public Holder(Lock lock) {
        this.kind = 2;
        Checks.checkParamNotNull(lock, "lock");
        value = lock;
    }

    /**
     * Also kind 13, but the ControllerImpl gets a null view and holds the given controller
     * instead.
     */
    public Holder(WindowInsetsController controller) {
        this.kind = 13;
        ControllerImpl helper = new ControllerImpl(null);
        helper.controller = controller;
        value = helper;
    }

    public Holder(Object content) {
        this.kind = 15;
        // The cast makes a payload that is not an InputContentInfo throw here rather than later in
        // requestInputPermission.
        value = (InputContentInfo) content;
    }

    public Holder(int kind) {
        this.kind = kind;
        // Kind 20 starts an empty HashMap, the map putSetting fills and buildStatsMap reads; any
        // other kind starts an empty HashSet.
        switch (kind) {
            case 20:
                value = new HashMap();
                return;
            default:
                value = new HashSet();
                return;
        }
    }

    public Holder(ContentInfo info) {
        this.kind = 12;
        // getClass() throws NullPointerException for a null info, so a null ContentInfo is never
        // stored.
        info.getClass();
        value = info;
    }

    public Holder(ClipData data, int flags) {
        this.kind = 11;
        // Kind 11 holder for a ContentInfo builder made from the clip and flags; the setBuilder
        // methods and buildContent act on it.
        value = ContentInfoCalls.newBuilder(data, flags);
    }

    public Holder(WindowInsetsAnimation animation) {
        // Chains with kind 14 so value starts null, then stores the animation setAnimationFraction
        // works on.
        this(14, false);
        value = animation;
    }

    public static ValidationOutcome validateRecordTable(SqlDatabase db) {
        try {
            // Sixteen expected columns keyed by name; eventId is the only one with primary key
            // position 1, and epicenter and signature are the only ones whose not-null flag is
            // false.
            HashMap columns = new HashMap<>(16);
            columns.put("type",        new ColumnSpec("type",        "INTEGER", true,  0, null, 1));
            columns.put("eventId",     new ColumnSpec("eventId",     "INTEGER", true,  1, null, 1));
            columns.put("update",      new ColumnSpec("update",      "INTEGER", true,  0, null, 1));
            columns.put("magnitude",   new ColumnSpec("magnitude",   "REAL",    true,  0, null, 1));
            columns.put("epicenter",   new ColumnSpec("epicenter",   "TEXT",    false, 0, null, 1));
            columns.put("longitude",   new ColumnSpec("longitude",   "REAL",    true,  0, null, 1));
            columns.put("latitude",    new ColumnSpec("latitude",    "REAL",    true,  0, null, 1));
            columns.put("depth",       new ColumnSpec("depth",       "INTEGER", true,  0, null, 1));
            columns.put("startAt",     new ColumnSpec("startAt",     "INTEGER", true,  0, null, 1));
            columns.put("updateAt",    new ColumnSpec("updateAt",    "INTEGER", true,  0, null, 1));
            columns.put("signature",   new ColumnSpec("signature",   "TEXT",    false, 0, null, 1));
            columns.put("longitude_user", new ColumnSpec("longitude_user", "REAL", true, 0, null, 1));
            columns.put("latitude_user",  new ColumnSpec("latitude_user",  "REAL", true, 0, null, 1));
            columns.put("distance",    new ColumnSpec("distance",    "REAL",    true,  0, null, 1));
            columns.put("intensity",   new ColumnSpec("intensity",   "REAL",    true,  0, null, 1));
            columns.put("countdown",   new ColumnSpec("countdown",   "REAL",    true,  0, null, 1));

            // The expected table declares no foreign keys and no indexes.
            HashSet foreignKeys = new HashSet(0);
            HashSet indexes = new HashSet(0);
            TableSpec expected = new TableSpec(columns, foreignKeys, indexes);

            Cursor columnCursor = db.query("PRAGMA table_info(`record`)");
            Map existingColumns;
            try {
                // A cursor with no columns yields an empty column map instead of reading column
                // indexes that would not exist.
                if (columnCursor.getColumnCount() <= 0) {
                    existingColumns = EmptyMapping.INSTANCE;
                } else {
                    int nameIdx     = columnCursor.getColumnIndex("name");
                    int typeIdx     = columnCursor.getColumnIndex("type");
                    int notNullIdx  = columnCursor.getColumnIndex("notnull");
                    int pkIdx       = columnCursor.getColumnIndex("pk");
                    int defaultIdx  = columnCursor.getColumnIndex("dflt_value");
                    MapAccumulator m = new MapAccumulator();
                    while (columnCursor.moveToNext()) {
                        String cName    = columnCursor.getString(nameIdx);
                        String cType    = columnCursor.getString(typeIdx);
                        boolean cNotNull = columnCursor.getInt(notNullIdx) != 0;
                        int cPk         = columnCursor.getInt(pkIdx);
                        String cDefault = columnCursor.getString(defaultIdx);
                        Checks.checkValueNotNull(cName, "name");
                        Checks.checkValueNotNull(cType, "type");
                        // notnull is read as nonzero-means-true, pk as the column's key position,
                        // and dflt_value may be null.
                        m.put(cName, new ColumnSpec(cName, cType, cNotNull, cPk, cDefault, 2));
                    }
                    m.ensureMutable();
                    m.readOnly = true;
                    existingColumns = m;
                }
            } catch (Throwable th) {
                // On failure the throwable is passed to closeAfter together with the cursor, then
                // rethrown unchanged; on success closeAfter gets null instead.
                CloseUtil.closeAfter(columnCursor, th);
                throw th;
            }
            CloseUtil.closeAfter(columnCursor, null);

            Cursor fkCursor = db.query("PRAGMA foreign_key_list(`record`)");
            SetAccumulator fkInfoSet;
            try {
                int fkIdIdx         = fkCursor.getColumnIndex("id");
                int fkSeqIdx        = fkCursor.getColumnIndex("seq");
                int fkTableIdx      = fkCursor.getColumnIndex("table");
                int fkOnDeleteIdx   = fkCursor.getColumnIndex("on_delete");
                int fkOnUpdateIdx   = fkCursor.getColumnIndex("on_update");
                int fkIdIdx2        = fkCursor.getColumnIndex("id");
                int fkSeqIdx2       = fkCursor.getColumnIndex("seq");
                int fkFromIdx       = fkCursor.getColumnIndex("from");
                int fkToIdx         = fkCursor.getColumnIndex("to");
                ListAccumulator fkInfos = new ListAccumulator();
                // First pass: every row becomes a ForeignKeyPart holding the key id, the column
                // position seq and the from and to column names.
                while (fkCursor.moveToNext()) {
                    int id  = fkCursor.getInt(fkIdIdx2);
                    int seq = fkCursor.getInt(fkSeqIdx2);
                    String from = fkCursor.getString(fkFromIdx);
                    Checks.checkValueNotNull(from, "cursor.getString(fromColumnIndex)");
                    String to   = fkCursor.getString(fkToIdx);
                    Checks.checkValueNotNull(to, "cursor.getString(toColumnIndex)");
                    fkInfos.add(new ForeignKeyPart(id, seq, from, to));
                }
                AnalyticsLog.finishList(fkInfos);
                // Sorted once and reused when grouping each key in the second pass.
                Iterable sortedFkInfos = Lists.sorted(fkInfos);
                // Rewinds to before the first row so the second pass sees every row again.
                fkCursor.moveToPosition(-1);
                fkInfoSet = new SetAccumulator();
                while (fkCursor.moveToNext()) {
                    // Only the seq 0 row of a key starts a spec, so a two-column key (rows id 0
                    // seq 0 and id 0 seq 1) yields one ForeignKeySpec with both columns, not two.
                    if (fkCursor.getInt(fkSeqIdx) != 0) continue;

                    int fkId = fkCursor.getInt(fkIdIdx);
                    ArrayList localNames   = new ArrayList();
                    ArrayList refNames     = new ArrayList();
                    ArrayList temp         = new ArrayList();
                    // Gathers every part with this key's id, then splits them into local (from)
                    // and referenced (to) name lists kept in matching order.
                    for (Object item : sortedFkInfos) {
                        if (((ForeignKeyPart) item).id == fkId) temp.add(item);
                    }
                    for (ForeignKeyPart item : (ArrayList<ForeignKeyPart>) temp) {
                        localNames.add(item.from);
                        refNames.add(item.to);
                    }
                    String refTable  = fkCursor.getString(fkTableIdx);
                    Checks.checkValueNotNull(refTable, "cursor.getString(tableColumnIndex)");
                    String onDelete  = fkCursor.getString(fkOnDeleteIdx);
                    Checks.checkValueNotNull(onDelete, "cursor.getString(onDeleteColumnIndex)");
                    String onUpdate  = fkCursor.getString(fkOnUpdateIdx);
                    Checks.checkValueNotNull(onUpdate, "cursor.getString(onUpdateColumnIndex)");
                    fkInfoSet.add(new ForeignKeySpec(refTable, onDelete, onUpdate, localNames, refNames));
                }
                DradaliaBaseComponent.prepareForUse(fkInfoSet);
            } catch (Throwable th) {
                CloseUtil.closeAfter(fkCursor, th);
                throw th;
            }
            CloseUtil.closeAfter(fkCursor, null);

            Cursor indexCursor = db.query("PRAGMA index_list(`record`)");
            SetAccumulator indexInfoSet;
            try {
                int idxNameIdx   = indexCursor.getColumnIndex("name");
                int idxOriginIdx = indexCursor.getColumnIndex("origin");
                int idxUniqueIdx = indexCursor.getColumnIndex("unique");
                // If index_list lacks any needed column, the index set becomes null rather than
                // empty.
                if (idxNameIdx == -1 || idxOriginIdx == -1 || idxUniqueIdx == -1) {
                    indexInfoSet = null;
                } else {
                    indexInfoSet = new SetAccumulator();
                    while (indexCursor.moveToNext()) {
                        // Only origin "c" indexes, those made by CREATE INDEX, are compared; ones
                        // SQLite creates for UNIQUE or PRIMARY KEY constraints are skipped.
                        if (!Checks.areEqual("c", indexCursor.getString(idxOriginIdx))) continue;

                        String idxName    = indexCursor.getString(idxNameIdx);
                        boolean unique    = indexCursor.getInt(idxUniqueIdx) == 1;
                        Checks.checkValueNotNull(idxName, "name");

                        Cursor info = db.query("PRAGMA index_xinfo(`" + idxName + "`)");
                        IndexSpec index;
                        try {
                            int seqIdx  = info.getColumnIndex("seqno");
                            int cidIdx  = info.getColumnIndex("cid");
                            int colIdx  = info.getColumnIndex("name");
                            int descIdx = info.getColumnIndex("desc");
                            if (seqIdx == -1 || cidIdx == -1 || colIdx == -1 || descIdx == -1) {
                                index = null;
                            } else {
                                // TreeMaps keyed by seqno put columns and sort orders in index
                                // order whatever the row order; rows seqno 1 "b" and seqno 0 "a"
                                // give columns [a, b].
                                TreeMap columnsMap = new TreeMap<>();
                                TreeMap ordersMap  = new TreeMap<>();
                                while (info.moveToNext()) {
                                    int cid = info.getInt(cidIdx);
                                    // A negative cid marks an entry that is not a named table
                                    // column, such as the rowid SQLite appends or an expression,
                                    // so it is skipped.
                                    if (cid < 0) continue;

                                    int seqno      = info.getInt(seqIdx);
                                    String colName = info.getString(colIdx);
                                    // A nonzero desc marks a descending key column.
                                    String order   = info.getInt(descIdx) > 0 ? "DESC" : "ASC";

                                    Checks.checkValueNotNull(colName, "columnName");
                                    columnsMap.put(seqno, colName);
                                    ordersMap.put(seqno, order);
                                }
                                Collection cols  = columnsMap.values();
                                Checks.checkValueNotNull(cols, "columnsMap.values");
                                List colList     = Lists.toList(cols);
                                Collection orders = ordersMap.values();
                                Checks.checkValueNotNull(orders, "ordersMap.values");
                                List orderList   = Lists.toList(orders);
                                index = new IndexSpec(idxName, unique, colList, orderList);
                            }
                        } catch (Throwable th) {
                            CloseUtil.closeAfter(info, th);
                            throw th;
                        }
                        CloseUtil.closeAfter(info, null);
                        // An index whose columns cannot be read makes the whole index set unknown.
                        if (index == null) {
                            indexInfoSet = null;
                            break;
                        }
                        indexInfoSet.add(index);
                    }
                    if (indexInfoSet != null) {
                        DradaliaBaseComponent.prepareForUse(indexInfoSet);
                    }
                }
            } catch (Throwable th) {
                CloseUtil.closeAfter(indexCursor, th);
                throw th;
            }
            CloseUtil.closeAfter(indexCursor, null);

            // The found spec may carry a null index set when index details could not be read.
            TableSpec found = new TableSpec(existingColumns, fkInfoSet, indexInfoSet);
            if (!expected.equals(found)) {
                String message = "record(com.samsung.android.earthquakewarning.data.EQInfo).\n Expected:\n"
                        + expected + "\n Found:\n" + found;
                return new ValidationOutcome(message, false);
            }
            return new ValidationOutcome((String) null, true);
        } catch (Throwable throwable) {
            // rethrow lets checked exceptions from the queries leave unchanged although the method
            // declares none.
            throw rethrow(throwable);
        }
    }

    @Override
    public Object visitTypeAlias(ClassDecl descriptor, Object data) {
        return null;
    }

    /**
     * Like every other with and as method here, records nothing and returns this so calls can
     * chain; only the argument checks run.
     */
    @Override
    public DescriptorCopyBuilder withReceiver(ReceiverParameterImpl receiver) {
        return this;
    }

    @Override
    public DescriptorCopyBuilder withOwner(OwnerDecl owner) {
        Checks.checkParamNotNull(owner, "owner");
        return this;
    }

    @Override
    public Object visitValueParameter(ValueParameterImpl descriptor, Object data) {
        return null;
    }

    @Override
    public DescriptorCopyBuilder withModality(int modality) {
        // The modality is validated by EnumChecks and then dropped.
        EnumChecks.checkParam(modality, "modality");
        return this;
    }

    @Override
    public Object visitFunctionDescriptor(ConstructorDecl descriptor, Object data) {
        // Constructors, getters (visitReceiver) and setters all go through createBinding, so each
        // becomes a FunctionRef on the kind 5 container.
        return createBinding(descriptor, data);
    }

    /**
     * Value must be the kind 2 Lock; calls must pair with lockStorage.
     */
    @Override
    public void unlockStorage() {
        ((Lock) value).unlock();
    }

    @Override
    public DescriptorCopyBuilder withType(TypeModel type) {
        Checks.checkParamNotNull(type, "type");
        return this;
    }

    @Override
    public Object construct() {
        // Value must be the Class to instantiate.
        Class clazz = (Class) value;
        try {
            // Gson's UnsafeAllocator makes the instance without running any constructor, so fields
            // keep default values such as null, 0 or false.
            return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(clazz);
        } catch (Exception e) {
            // Any failure is wrapped in a RuntimeException that keeps the original exception as
            // its cause.
            throw new RuntimeException(
                    "Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e);
        }
    }

    @Override
    public DescriptorCopyBuilder asNonNull() {
        return this;
    }

    @Override
    public DescriptorCopyBuilder asNullable() {
        return this;
    }

    @Override
    public DescriptorCopyBuilder asDefinitelyNotNull() {
        return this;
    }

    @Override
    public Object visitReceiver(GetterImpl descriptor, Object data) {
        return createBinding(descriptor, data);
    }

    /**
     * Value must be the kind 2 Lock; blocks until the lock is held and must be followed by
     * unlockStorage.
     */
    @Override
    public void lockStorage() {
        ((Lock) value).lock();
    }

    @Override
    public DescriptorCopyBuilder withAnnotations(AnnotationSet additionalAnnotations) {
        Checks.checkParamNotNull(additionalAnnotations, "additionalAnnotations");
        return this;
    }

    @Override
    public Object createPropertyAccessor(PropertyDecl descriptor, Object data) {
        // data must be a Unit or null, or the cast throws.
        Unit unit = (Unit) data;
        Checks.checkParamNotNull(descriptor, "descriptor");
        // Arity counts receivers, one for a dispatch and one for an extension receiver; a member
        // extension var therefore has arity 2 and gets MutablePropertyRef2, a top-level val arity
        // 0 and PropertyRef0.
        int arity = (descriptor.getDispatchReceiver() != null ? 1 : 0) + (descriptor.getExtensionReceiver() != null ? 1 : 0);
        boolean isVar = descriptor.isVar();
        // Value must be the kind 5 container the reference is bound to.
        DeclarationContainer container = (DeclarationContainer) value;

        if (isVar) {
            if (arity == 0) return new MutablePropertyRef0(container, descriptor);
            if (arity == 1) return new MutablePropertyRef1(container, descriptor);
            if (arity == 2) return new MutablePropertyRef2(container, descriptor);
        } else {
            if (arity == 0) return new PropertyRef0(container, descriptor);
            if (arity == 1) return new PropertyRef1(container, descriptor);
            if (arity == 2) return new PropertyRef2(container, descriptor);
        }
        throw new ReflectionFailure("Unsupported property: " + descriptor, 1);
    }

    @Override
    public void onChanged(Object lifecycleOwner) {
        // Nothing happens for a null owner or when showsDialog is false.
        if (lifecycleOwner != null) {
            // Value must be the dialog fragment whose view is moved into its dialog.
            androidx.fragment.app.ForkDialogFragment fragment = (androidx.fragment.app.ForkDialogFragment) value;
            if (fragment.showsDialog) {
                View view = fragment.requireView();
                // The View from requireView() must not already have a parent, or this throws.
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (fragment.dialog != null) {
                    // Logging is gated on the "FragmentManager" tag at DEBUG but written under
                    // another tag.
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d("SeslDialogFragment", "DialogFragment " + this + " setting the content view on " + fragment.dialog);
                    }
                    // The content view is set only when dialog is non-null.
                    fragment.dialog.setContentView(view);
                }
            }
        }
    }

    @Override
    public Object visitSetter(SetterImpl descriptor, Object data) {
        return createBinding(descriptor, data);
    }

    @Override
    public DescriptorCopyBuilder withSource() {
        return this;
    }

    @Override
    public DescriptorCopyBuilder asFinal() {
        return this;
    }

    @Override
    public void setBuilderSource(int source) {
        // Value must be the kind 11 builder.
        ContentInfoCalls.setSource((ContentInfo.Builder) value, source);
    }

    /**
     * Turns the kind 20 map of collected settings into one log record. A non-empty map is
     * serialized and encoded, then replaced by three entries: sti holding the encoded data, ts
     * holding the current time in milliseconds as a string, and t fixed to "st". For
     * {"a":"1","b":"2"} the result holds only sti, ts and t. An empty map comes back unchanged,
     * and the same map object is returned in both cases.
     */
    public HashMap buildStatsMap() {
        HashMap stats = (HashMap) value;
        if (!stats.isEmpty()) {
            String sti = AnalyticsLog.encode(MapSerializer.serialize(stats), 2);
            // Serialization must happen before clear(), or the encoded record would be empty.
            stats.clear();
            stats.put("sti", sti);
            stats.put("ts", String.valueOf(System.currentTimeMillis()));
            stats.put("t", "st");
        }
        return stats;
    }

    public void dismissNow() {
        ((androidx.fragment.app.w_2) value).d.M();
    }

    /**
     * Value must be the kind 15 InputContentInfo.
     */
    public void requestInputPermission() {
        ((InputContentInfo) value).requestPermission();
    }

    public void putSetting(String key, String setting) {
        // TextUtils.isEmpty is true for both null and "", so either key is refused with a warning.
        if (TextUtils.isEmpty(key)) {
            AnalyticsLog.warn("Failure to build logs [setting] : Key cannot be null.");
        } else if (key.equalsIgnoreCase("t")) {
            AnalyticsLog.warn("Failure to build logs [setting] : 't' is reserved word, choose another word.");
        } else {
            ((HashMap) value).put(key, setting);
        }
    }

    /**
     * Value must be the kind 14 animation.
     */
    public void setAnimationFraction(float fraction) {
        ((WindowInsetsAnimation) value).setFraction(fraction);
    }

    @Override
    public DescriptorCopyBuilder withKind(int newKind) {
        EnumChecks.checkParam(newKind, "kind");
        return this;
    }

    @Override
    public void visitEnd() {
    }

    @Override
    public int getSourceType() {
        // Value must be the kind 12 ContentInfo, as in getClipData, getFlagsValue and
        // unwrapContent.
        return ((ContentInfo) value).getSource();
    }

    @Override
    public DescriptorCopyBuilder withVisibility(VisibilityKind visibility) {
        Checks.checkParamNotNull(visibility, "visibility");
        return this;
    }

    /**
     * Searches only the package fragments of the class's own package in the module held in value;
     * fragments that are not DeserializedFragment are skipped, the first non-null hit wins, and
     * null means no fragment knew the class.
     */
    @Override
    public ClassRecord findClassDescriptor(ClassKey classId) {
        Checks.checkParamNotNull(classId, "classId");
        QualifiedName packageFqName = classId.getPackageName();
        Checks.checkValueNotNull(packageFqName, "classId.packageFqName");
        for (PackageFragmentDecl member : (ArrayList<PackageFragmentDecl>) PackageScan.fragmentsOf((ModuleDecl) value, packageFqName)) {
            if (member instanceof DeserializedFragment) {
                ClassRecord found = ((DeserializedFragment) member).classFinder.findClassDescriptor(classId);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public DescriptorCopyBuilder asSimpleType() {
        return this;
    }

    @Override
    public ClipData getClipData() {
        return ((ContentInfo) value).getClip();
    }

    @Override
    public DescriptorCopyBuilder asDefaultType() {
        return this;
    }

    @Override
    public Object visitTypeAliasDeclaration(TypeAliasDecl declaration, Object data) {
        return null;
    }

    @Override
    public DescriptorCopyBuilder withLabel(SimpleName name) {
        Checks.checkParamNotNull(name, "name");
        return this;
    }

    @Override
    public int getFlagsValue() {
        return ((ContentInfo) value).getFlags();
    }

    @Override
    public Object createBinding(FunctionDecl descriptor, Object data) {
        // data must be a Unit or null, or the cast throws.
        Unit unit = (Unit) data;
        Checks.checkParamNotNull(descriptor, "descriptor");
        // Binds the descriptor to the kind 5 container held in value.
        return new FunctionRef((DeclarationContainer) value, descriptor);
    }

    @Override
    public Object visitModuleDeclaration(ModuleNode descriptor, Object data) {
        return null;
    }

    @Override
    public ContentInfo unwrapContent() {
        return (ContentInfo) value;
    }

    @Override
    public DescriptorCopyBuilder withParents(List parents) {
        return this;
    }

    /**
     * For each direct supertype, takes the original of its declared classifier and passes it to
     * the ClassMapper from value only when it is a ClassDecl. Supertypes with no declaration, a
     * non-class classifier or a null mapping are left out, so the list can be shorter than the
     * supertype list or empty.
     */
    @Override
    public Iterable collectSupertypeDescriptors(Object target) {
        ClassifierDecl classDescriptor = (ClassDecl) target;
        ClassMapper resolver = (ClassMapper) value;
        // A null ClassMapper in value fails here, before any supertype is read.
        Checks.checkParamNotNull(resolver, "this$0");
        Iterable supertypes = classDescriptor.getTypeConstructor().getSupertypes();
        Checks.checkValueNotNull(supertypes, "it.typeConstructor.supertypes");
        ArrayList descriptors = new ArrayList<>();
        for (TypeModel type : (Iterable<TypeModel>) supertypes) {
            ClassifierDecl superDescriptor = type.getConstructor().getDeclarationDescriptor();
            MappedClass result = null;
            ClassifierDecl declaration;
            if (superDescriptor != null) {
                declaration = superDescriptor.getOriginal();
            } else {
                declaration = null;
            }
            ClassDecl superClass;
            if (declaration instanceof ClassDecl) {
                superClass = (ClassDecl) declaration;
            } else {
                superClass = null;
            }
            if (superClass != null) {
                result = resolver.mapClass(superClass);
            }
            if (result != null) {
                descriptors.add(result);
            }
        }
        return descriptors;
    }

    @Override
    public void load(androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback) {
        androidx.emoji2.text.NamedThreadFactory threadFactory = new androidx.emoji2.text.NamedThreadFactory("EmojiCompatInitializer");
        // Zero core threads, at most one thread and an unbounded queue: at most one worker exists,
        // further tasks wait in the queue, and an idle worker ends after 15 seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // The executor is handed to the runnable together with this loader and the callback.
        executor.execute(new androidx.emoji2.text.BackgroundLoadRunnable(this, callback, executor, 0));
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Value must be the CoordinatorLayout; the method returns the insets left by the last
        // behavior that ran, or the input unchanged when it equals lastInsets.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) value;
        // Work happens only when the insets differ from lastInsets, and then a relayout is
        // requested.
        if (!Objects.equals(coordinatorLayout.lastInsets, insets)) {
            coordinatorLayout.lastInsets = insets;
            // Only a positive top inset turns the status bar background on.
            boolean hasTopInset = insets.getTopInset() > 0;
            coordinatorLayout.drawStatusBarBackground = hasTopInset;
            // Drawing is skipped only when there is neither a top inset nor a background.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            InsetsImpl systemInsets = insets.impl;
            // Children are offered insets only while the system insets are not yet consumed.
            if (!systemInsets.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap tagMap = ViewSupport.viewMap;
                    Behavior behavior = ((ChildParams) childAt.getLayoutParams()).behavior;
                    // Only children that fit system windows and have a behavior take part; others
                    // are passed over.
                    if (childAt.getFitsSystemWindows() && behavior != null) {
                        // Each behavior gets the insets left by the one before; consumed insets
                        // end the loop.
                        insets = behavior.onApplyWindowInsets(coordinatorLayout, childAt, insets);
                        if (insets.impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public Object visitEnumEntry(EnumEntryDecl descriptor, Object data) {
        return null;
    }

    @Override
    public String toString() {
        // Only kind 12 prints the ContentInfoCompat form; every other kind uses Object's default
        // text.
        switch (this.kind) {
            case 12:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public ArgumentScanner visitAnnotation(ClassKey classId, SourceInfo source) {
        // The flag in value is set only for the known target annotation id, and null is returned
        // for every annotation, so no argument scanner is supplied.
        if (Checks.areEqual(classId, KnownIds.TARGET_ANNOTATION)) ((FoundFlag) this.value).found = true;
        return null;
    }

    @Override
    public Object visitTypeAliasParameter(ReceiverParameterImpl descriptor, Object data) {
        return null;
    }

    @Override
    public void setBuilderExtras(Bundle bundle) {
        // Value must be the kind 11 builder.
        ContentInfoCalls.setExtras((ContentInfo.Builder) value, bundle);
    }

    @Override
    public void setBuilderLinkUri(Uri uri) {
        // Value must be the kind 11 builder.
        ContentInfoCalls.setLinkUri((ContentInfo.Builder) value, uri);
    }

    @Override
    public Object visitPropertyDeclaration(VariableDecl descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitConstructorDeclaration(PackageFragmentDecl descriptor, Object data) {
        return null;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
        // throwable pass; the method never returns, and its return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
