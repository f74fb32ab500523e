/*
 * The concrete database for a single record table. It supplies the change tracker, builds the open
 * helper from the configuration with a callback that delegates to a holder bound to this database,
 * and declares no auto-migrations. It also creates the DAO once, on first use, and wires it to
 * this database and its two entity adapters.
 */
package com.samsung.android.earthquakewarning.data;

import android.content.Context;

import app.quake.core.Holder;

import dao.RecordDaoImpl;
import dao.RecordEntityAdapter;

import framework.FrameworkOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import room.DatabaseConfiguration;
import room.InvalidationTracker;
import room.OpenHelperCallback;

import sqlite.SupportOpenHelper;

public final class RecordDB_Impl extends RecordDB {
    public volatile RecordDaoImpl cachedDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps start empty, so the only content given to the tracker is the one-element table
        // name array holding record.
        HashMap hashtable = new HashMap(0);
        HashMap tableMap = new HashMap(0);
        String string = "record";
        return new InvalidationTracker(this, hashtable, tableMap, new String[]{string});
    }

    @Override
    public final SupportOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The holder, bound to this database, becomes the delegate of the open callback.
        Holder holder = new Holder(6, this);
        OpenHelperCallback openCallback = new OpenHelperCallback();
        openCallback.kind = 1;
        openCallback.configuration = config;
        openCallback.delegate = holder;
        Context context = config.context;
        String name = config.name;
        // The context and file name both come from the configuration, so this helper names no
        // database file of its own.
        return new FrameworkOpenHelper(context, name, openCallback);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // Returns a new empty mutable list on each call instead of the shared empty instance used
        // by the base class.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Likewise a new empty set on each call, so no auto-migration spec is required.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // RecordDaoImpl is listed with an empty list, so it needs no type converters.
        typeConverters.put(RecordDaoImpl.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public final RecordDaoImpl recordDao() {
        RecordDaoImpl result;
        // The volatile field is read without the lock and checked again inside it. If two threads
        // make the first call together, one builds the DAO and the other finds it already set and
        // returns the same object.
        if (cachedDao != null) {
            result = cachedDao;
        } else {
            synchronized (this) {
                if (cachedDao == null) {
                    RecordDaoImpl dao = new RecordDaoImpl();
                    dao.database = this;
                    // The two adapters differ only in their second argument, 0 for insertion and 1
                    // for deletion or update.
                    RecordEntityAdapter entityInsertionAdapter = new RecordEntityAdapter(this, 0);
                    dao.insertionAdapter = entityInsertionAdapter;
                    RecordEntityAdapter entityDeletionOrUpdateAdapter = new RecordEntityAdapter(this, 1);
                    dao.deletionOrUpdateAdapter = entityDeletionOrUpdateAdapter;
                    // The DAO is published only after all of its fields are set, so a thread that
                    // reads the volatile field without the lock sees it fully wired.
                    cachedDao = dao;
                }
                result = cachedDao;
            }
        }
        return result;
    }
}
