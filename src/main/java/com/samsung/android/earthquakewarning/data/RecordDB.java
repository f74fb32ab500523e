package com.samsung.android.earthquakewarning.data;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import collections.EmptyList;
import collections.EmptyMapping;
import collections.EmptySet;

import dao.RecordDaoImpl;

import framework.FrameworkDatabase;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import room.DatabaseBuilder;
import room.DatabaseConfiguration;
import room.DelegatingOpenHelper;
import room.InvalidationTracker;

import runtime.LateinitChecks;

import sqlite.SupportOpenHelper;
import sqlite.SupportQuery;

import text.StringChecks;

public abstract class RecordDB {

    public static volatile RecordDB INSTANCE;
    public final InvalidationTracker invalidationTracker;
    public final LinkedHashMap typeConverters;
    public final LinkedHashMap backingFieldMap;
    public SupportOpenHelper openHelper;
    public boolean allowMainThreadQueries;
    public List callbacks;
    public volatile FrameworkDatabase database;
    public Executor queryExecutor;
    public final ReentrantReadWriteLock closeLock;
    public final ThreadLocal suspendingTransactionId;

    public RecordDB() {
        invalidationTracker = createInvalidationTracker();
        backingFieldMap = new LinkedHashMap();
        closeLock = new ReentrantReadWriteLock();
        suspendingTransactionId = new ThreadLocal();
        Collections.synchronizedMap(new LinkedHashMap());
        typeConverters = new LinkedHashMap();
    }

    public static RecordDB getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (RecordDB.class) {
                if (INSTANCE == null) {
                    if (StringChecks.isBlank("eqw.db")) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    INSTANCE = new DatabaseBuilder(context).build();
                }
            }
        }
        return INSTANCE;
    }

    public static Object findDelegate(Class klass, SupportOpenHelper obj) {
        if (klass.isInstance(obj)) {
            return obj;
        } else if (obj instanceof DelegatingOpenHelper) {
            DelegatingOpenHelper wrapper = (DelegatingOpenHelper) obj;
            SupportOpenHelper delegate = wrapper.getDelegate();
            return findDelegate(klass, delegate);
        } else {
            return null;
        }
    }

    public final void assertNotMainThread() {
        if (!allowMainThreadQueries) {
            Thread mainThread = Looper.getMainLooper().getThread();
            if (((mainThread == Thread.currentThread()) ? '\u0001' : 0) != 0) {
                throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
            }
        }
    }

    public final void assertNotSuspendingTransaction() {
        if (!getOpenHelper().getWritableDatabase().inTransaction()) {
            if (suspendingTransactionId.get() != null) {
                throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
            }
        }
    }

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return EmptyList.INSTANCE;
    }

    public final SupportOpenHelper getOpenHelper() {
        SupportOpenHelper helper = openHelper;
        if (helper == null) {
            LateinitChecks.throwUninitialized("internalOpenHelper");
            throw null;
        }
        return helper;
    }

    public Set getRequiredAutoMigrationSpecs() {
        return EmptySet.INSTANCE;
    }

    public Map getRequiredTypeConverters() {
        return EmptyMapping.INSTANCE;
    }

    public final void startInvalidationTracker() {
        getOpenHelper().getWritableDatabase().endTransaction();
        if (!getOpenHelper().getWritableDatabase().inTransaction()) {
            InvalidationTracker tracker = invalidationTracker;
            // Schedule a refresh only if one is not already pending
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                Executor executor = tracker.database.queryExecutor;
                if (executor == null) {
                    LateinitChecks.throwUninitialized("internalQueryExecutor");
                    throw null;
                }
                executor.execute(tracker.refreshRunnable);
            }
        }
    }

    public final Cursor query(SupportQuery query, CancellationSignal signal) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        if (signal != null) {
            return getOpenHelper().getWritableDatabase().query(query, signal);
        } else {
            return getOpenHelper().getWritableDatabase().query(query);
        }
    }

    public abstract RecordDaoImpl recordDao();
}
