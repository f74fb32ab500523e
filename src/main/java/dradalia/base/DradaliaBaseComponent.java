/*
 * Defines an abstract component identified by an integer type code, together with a set of static
 * helpers that do not depend on an instance. The helpers cache this app's package info and version
 * name in static fields, call hidden platform methods and fields by reflection, read theme
 * attributes, and convert and blend colors between sRGB and linear space. Other helpers build
 * animatable values from JSON keyframes and render JVM-style signatures and names for
 * declarations. Subclasses supply the many abstract operations, and toString relies on
 * getDescription when the type code is 16.
 */
package dradalia.base;

import types.TypeChecks;

import descriptors.MemberVisibility;

import members.PropertyGetter;
import members.SimpleFunction;
import members.ValueParameter;
import members.VariableMember;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;

import dalvik.system.PathClassLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import support.DrawableManager;
import support.EnumOrdinals;

/**
 * Subclasses fix their type code through the constructor and implement the abstract callbacks,
 * while the non-abstract instance methods give defaults of false, null or no-op that subclasses
 * may override.
 */
public abstract class DradaliaBaseComponent {
    public static util.Registry instance;
    /**
     * Cache for getAppVersion; once it is non-null, including the fallback stored when no package
     * info was found, no further package lookup is made for the version.
     */
    public static String appVersion;
    /**
     * Stays null after a failed lookup, so a later loadPackageInfo call tries the package manager
     * again.
     */
    public static PackageInfo cachedPackageInfo;
    /**
     * Fixed at construction and read by toString to decide which text to return.
     */
    public final int type;

    public DradaliaBaseComponent(int type) {
        this.type = type;
    }

    public abstract boolean isAllowed(futures.ResolvableFuture future, futures.Listener listener);

    public abstract boolean dispatchKeyEvent(int keyCode, KeyEvent keyEvent);

    /**
     * Reads the version name through the shared package-info cache and stores it in appVersion, so
     * only the first successful call queries anything.
     */
    public static String getAppVersion(Context context) {
        if (appVersion == null) {
            PackageInfo packageInfo = loadPackageInfo(context);
            if (packageInfo != null) {
                appVersion = packageInfo.versionName;
            } else {
                appVersion = "";
            }
        }
        return appVersion;
    }

    public static SharedPreferences getAnalyticsPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is visible only to this app.
        return context.getSharedPreferences("SamsungAnalyticsPrefs", 0);
    }

    /**
     * Returns null when the package manager is unavailable or the package name is not found, and
     * does not cache that failure.
     */
    public static PackageInfo loadPackageInfo(Context context) {
        if (cachedPackageInfo == null) {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                try {
                    // GET_PERMISSIONS makes the cached info include the app's permission data, and
                    // getAppVersion reuses the same cached object.
                    cachedPackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("DRADALIA_SDK", packageName + " is not found");
                }
            }
        }
        return cachedPackageInfo;
    }

    /**
     * Looks up a static get(String) on a hidden platform class by reflection and invokes it with a
     * null receiver. It returns null if the method cannot be found or the result is not a String.
     */
    public static String getSystemProperty(String key) {
        Method method = reflect.ReflectHelpers.findMethod("android.os.SemSystemProperties", "get", String.class);
        if (method != null) {
            Object value = reflect.ReflectHelpers.invoke(null, method, key);
            if (value instanceof String) {
                return (String) value;
            }
            return null;
        }
        return null;
    }

    /**
     * resolveAttribute follows references because of the true flag; if the attribute is not in the
     * theme, data keeps its default of 0 and the result is false.
     */
    public static boolean isThemeFlagSet(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(2130903699, typedValue, true);
        return typedValue.data != 0;
    }

    /**
     * Chooses a lazy implementation from the ordinal of mode: 0 gives LockedLazy built with the
     * initializer, 1 gives PublishedLazy, 2 gives UnsafeLazy, and any other ordinal throws
     * UnmatchedBranchException.
     */
    public static lazy.LazyValue createLazy(int mode, kotlin.jvm.functions.Function0 initializer) {
        enumchecks.EnumChecks.checkParam(mode, "mode");
        int ordinal = EnumOrdinals.ordinalOf(mode);
        lazy.LazyValue lazyValue;
        if (ordinal != 0) {
            // Both field-built variants start with the shared Uninitialized sentinel as their
            // value, next to the initializer.
            lazy.Uninitialized uninitialized = lazy.Uninitialized.INSTANCE;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new errors.UnmatchedBranchException(0);
                }
                lazy.UnsafeLazy unsafeLazy = new lazy.UnsafeLazy();
                lazyValue = unsafeLazy;
                unsafeLazy.initializer = initializer;
                unsafeLazy.value = uninitialized;
            } else {
                lazy.PublishedLazy publishedLazy = new lazy.PublishedLazy();
                lazyValue = publishedLazy;
                publishedLazy.initializer = initializer;
                publishedLazy.value = uninitialized;
            }
        } else {
            lazyValue = new lazy.LockedLazy(initializer);
        }
        return lazyValue;
    }

    /**
     * Only member is null-checked; the collection, which may be null, goes to setOverridden
     * unchanged.
     */
    public void assignCollection(descriptors.Member member, Collection collection) {
        checks.NullChecks.requireParam(member, "member");
        member.setOverridden(collection);
    }

    /**
     * Default returns null; subclasses may override it to resolve a visibility through the class
     * finder.
     */
    public MemberVisibility findClassForId(binary.KotlinClassFinder classFinder) {
        return null;
    }

    public abstract boolean compareRange(futures.ResolvableFuture future, futures.Waiter expected, futures.Waiter update);

    public abstract boolean matchesPair(futures.ResolvableFuture future, Object expected, Object update);

    public abstract Context getContext();

    public abstract void sendEvent(String first, String second, String third);

    public boolean isActive() {
        return false;
    }

    public abstract boolean isReady();

    public boolean isStarted() {
        return false;
    }

    public abstract void refresh();

    public abstract void release();

    public abstract void swapReferences(futures.Waiter waiter, futures.Waiter next);

    public abstract void onThreadChanged(futures.Waiter waiter, Thread thread);

    public abstract void addSymbol(descriptors.Member member);

    public abstract int getItemCount();

    public abstract void setVisible(boolean visible);

    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    /**
     * Empty hook, so subclasses that need no attach work inherit a no-op.
     */
    public void onAttach() {
    }

    public abstract String getDescription();

    public boolean isDefaultEnabled() {
        return false;
    }

    public abstract void setAnimating(boolean animating);

    public abstract InputFilter[] applyFilters(InputFilter[] filters);

    public abstract void setClickable(boolean clickable);

    public abstract void setEditable(boolean editable);

    public abstract void setSelected(boolean selected);

    public abstract void setTitleText(CharSequence title);

    public abstract TransformationMethod wrapTransformation(TransformationMethod transformationMethod);

    public abstract void replaceMember(descriptors.Member first, descriptors.Member second);

    public abstract void setRetainState(boolean retain);

    public abstract boolean needsUpdate();

    /**
     * Returns null, so the caller keeps its own typeface, below API 31 (where
     * Configuration.fontWeightAdjustment first exists), when the adjustment is Integer.MAX_VALUE
     * or 0, or when the typeface is null.
     */
    public static Typeface applyFontWeightAdjustment(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        int adjustment = configuration.fontWeightAdjustment;
        if (adjustment == Integer.MAX_VALUE || adjustment == 0 || typeface == null) {
            return null;
        }
        // The new weight is the base weight plus the adjustment, clamped to 1..1000; for example
        // 400 + 300 gives 700, while 900 + 300 gives 1200 and is clamped to 1000.
        return Typeface.create(typeface, kotlin.ranges.RangesKt.coerceIn(configuration.fontWeightAdjustment + typeface.getWeight(), 1, 1000), typeface.isItalic());
    }

    /**
     * Parses keyframes with scale 1.0 and the BASE value parser and tags the result with 0; the
     * sibling loaders below differ only in scale, parser and tag.
     */
    public static animatable.AnimatableValue createBaseLoader(json.JsonInput reader, composition.Composition options) throws json.JsonFormatException {
        return new animatable.AnimatableValue(parser.KeyframeListParser.parse(reader, options, 1.0f, parser.ValueParsers.BASE), 0);
    }

    public static animatable.ScaledAnimatableValue createScaledLoader(json.JsonInput reader, composition.Composition options, boolean scaled) throws json.JsonFormatException {
        // Uses the display density as the scale only when scaled is true, otherwise 1.0.
        return new animatable.ScaledAnimatableValue(parser.KeyframeListParser.parse(reader, options, scaled ? display.DisplayScale.density() : 1.0f, parser.ValueParsers.SCALED));
    }

    public static animatable.AnimatableValue createSecondaryLoader(json.JsonInput reader, composition.Composition options) throws json.JsonFormatException {
        return new animatable.AnimatableValue(parser.KeyframeListParser.parse(reader, options, 1.0f, parser.ValueParsers.SECONDARY), 2);
    }

    public static animatable.AnimatableValue createTertiaryLoader(json.JsonInput reader, composition.Composition options) throws json.JsonFormatException {
        // Unlike the scaled loader, this always applies the display density.
        return new animatable.AnimatableValue(parser.KeyframeListParser.parse(reader, options, display.DisplayScale.density(), parser.ValueParsers.TERTIARY), 3);
    }

    /**
     * Nulls slots from the inclusive from index to the exclusive to index; when from >= to nothing
     * is written, and out-of-range indices throw from the array access.
     */
    public static final void clearRange(Object[] array, int from, int to) {
        checks.NullChecks.requireParam(array, "<this>");
        while (from < to) {
            array[from] = null;
            from++;
        }
    }

    /**
     * Returns null instead of a TypedValue when the theme does not define the attribute, which
     * lets callers pick their own default.
     */
    public static TypedValue resolveThemeValue(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static final annotations.LazyAnnotations createAnnotationResolver(requests.RequestContext requestContext, owners.AnnotationOwner annotationsOwner) {
        checks.NullChecks.requireParam(requestContext, "<this>");
        checks.NullChecks.requireParam(annotationsOwner, "annotationsOwner");
        return new annotations.LazyAnnotations(requestContext, annotationsOwner, false);
    }

    /**
     * Standard sRGB-to-linear transfer: 0.04 stays on the linear segment as 0.04 / 12.92 ≈ 0.0031,
     * while 0.5 becomes ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214.
     */
    public static float srgbToLinear(float value) {
        return value <= 0.04045f ? value / 12.92f : (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * The default is returned both when the attribute is missing and when it resolves to a
     * non-boolean type.
     */
    public static boolean getThemeBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue typedValue = resolveThemeValue(context, attr);
        // 18 = TypedValue.TYPE_INT_BOOLEAN
        return (typedValue == null || typedValue.type != 18) ? defaultValue : typedValue.data != 0;
    }

    /**
     * Inverse of srgbToLinear, with exponent 1/2.4; for example 0.214 gives 0.214^0.4167 × 1.055 −
     * 0.055 ≈ 0.5.
     */
    public static float linearToSrgb(float value) {
        return value <= 0.0031308f ? 12.92f * value
                : (float) (Math.pow(value, 0.4166666567325592d) * 1.0549999475479126d - 0.054999999701976776d);
    }

    /**
     * Like resolveThemeValue but throws IllegalArgumentException when the attribute is absent,
     * naming the component and the attribute's resource name.
     */
    public static TypedValue requireThemeValue(int attr, Context context, String componentName) {
        TypedValue typedValue = resolveThemeValue(context, attr);
        if (typedValue != null) {
            return typedValue;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", componentName, context.getResources().getResourceName(attr)));
    }

    /**
     * Freezes the builder in place: ensureMutable is called on its backing map, then readOnly is
     * set, and the same builder is returned rather than a copy.
     */
    public static builders.SetAccumulator prepareForUse(builders.SetAccumulator setBuilder) {
        builders.MapAccumulator backing = setBuilder.backing;
        backing.ensureMutable();
        backing.readOnly = true;
        return setBuilder;
    }

    /**
     * Collections.singleton returns an immutable one-element set, and a null element is allowed.
     */
    public static Set singletonSet(Object element) {
        Set set = Collections.singleton(element);
        checks.NullChecks.requireValue(set, "singleton(element)");
        return set;
    }

    /**
     * Orders null before any non-null value and treats the same reference, including two nulls, as
     * equal; for example (null, "a") gives -1 and ("a", null) gives 1.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Bit 2 of flags adds the name and bit 1 adds the return type, so flags 3 gives
     * name(params)return. The receiver type is written first, then each parameter type in order,
     * all mapped with the DEFAULT mode.
     */
    public static String renderSignature(descriptors.FunctionMember function, int flags) {
        boolean withName = (flags & 2) != 0;
        boolean withReturnType = (flags & 1) != 0;
        checks.NullChecks.requireParam(function, "<this>");
        StringBuilder sb = new StringBuilder();
        if (withName) {
            String str;
            if (function instanceof descriptors.ConstructorMember) {
                // Constructors use the JVM's special method name instead of a declared name.
                str = "<init>";
            } else {
                String name = ((members.NamedMember) function).getName().asString();
                checks.NullChecks.requireValue(name, "name.asString()");
                str = name;
            }
            sb.append(str);
        }
        sb.append("(");
        members.ReceiverParameter receiver = function.getReceiverParameter();
        callbacks.NoOpCallback callback = callbacks.NoOpCallback.INSTANCE;
        if (receiver != null) {
            types.TypeRef type = receiver.getType();
            checks.NullChecks.requireValue(type, "it.type");
            sb.append((jvm.JvmTypeRef) reflect.ReflectHelpers.mapType(type, jvm.MappingModes.DEFAULT, callback));
        }
        for (ValueParameter parameter : (List<ValueParameter>) function.getValueParameters()) {
            types.TypeRef type2 = ((VariableMember) parameter).getType();
            checks.NullChecks.requireValue(type2, "parameter.type");
            sb.append((jvm.JvmTypeRef) reflect.ReflectHelpers.mapType(type2, jvm.MappingModes.DEFAULT, callback));
        }
        sb.append(")");
        if (withReturnType) {
            if (function instanceof descriptors.ConstructorMember) {
                // A constructor always renders a void return.
                sb.append("V");
            } else {
                types.TypeRef returnType = function.getReturnType();
                checks.NullChecks.requireNonNull(returnType);
                names.QualifiedName baseName = builtins.BuiltIns.BASE_NAME;
                // A Unit return is written as V unless the type is nullable or the function is a
                // property getter, in which case the mapped type is appended instead.
                if (builtins.BuiltIns.isConstructedFrom(returnType, builtins.KnownNames.UNIT)) {
                    types.TypeRef unitType = function.getReturnType();
                    checks.NullChecks.requireNonNull(unitType);
                    if (TypeChecks.isNullable(unitType) || (function instanceof PropertyGetter)) {
                        types.TypeRef mappedType = function.getReturnType();
                        checks.NullChecks.requireNonNull(mappedType);
                        sb.append((jvm.JvmTypeRef) reflect.ReflectHelpers.mapType(mappedType, jvm.MappingModes.DEFAULT, callback));
                    } else {
                        sb.append("V");
                    }
                } else {
                    types.TypeRef mappedType = function.getReturnType();
                    checks.NullChecks.requireNonNull(mappedType);
                    sb.append((jvm.JvmTypeRef) reflect.ReflectHelpers.mapType(mappedType, jvm.MappingModes.DEFAULT, callback));
                }
            }
        }
        String string = sb.toString();
        checks.NullChecks.requireValue(string, "StringBuilder().apply(builderAction).toString()");
        return string;
    }

    /**
     * Reads one attribute through the platform Animation_Activity style and returns -1 when it has
     * no resource id; recycle releases the TypedArray after the single read.
     */
    public static int getResourceIdFromAttr(Context context, int attr) {
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        return resourceId;
    }

    /**
     * Returns null for local callables, for containers that are not classes or have special names,
     * and when the original declaration is not a SimpleFunction.
     */
    public static final String getFqNameOrNull(descriptors.CallableMember callable) {
        checks.NullChecks.requireParam(callable, "<this>");
        if (resolve.DescriptorChecks.isLocal(callable)) {
            return null;
        }
        descriptors.Container container = callable.getContainingDeclaration();
        descriptors.ClassMember classMember = container instanceof descriptors.ClassMember ? (descriptors.ClassMember) container : null;
        if (classMember == null || classMember.getName().special) {
            return null;
        }
        descriptors.CallableMember original = callable.getOriginal();
        SimpleFunction function = original instanceof SimpleFunction ? (SimpleFunction) original : null;
        if (function == null) {
            return null;
        }
        // Flags 3 renders both the name and the return type, so overloads with the same name get
        // distinct signatures.
        return reflect.ReflectHelpers.signatureOf(classMember, renderSignature(function, 3));
    }

    /**
     * A value found in VisibilityTable.ORIGINAL wins; only on a miss does VisibilityMapper compute
     * the result.
     */
    public static final descriptors.ResolvedVisibility getMetadataOrDefault(MemberVisibility visibility) {
        checks.NullChecks.requireParam(visibility, "<this>");
        descriptors.ResolvedVisibility resolved = (descriptors.ResolvedVisibility) VisibilityTable.ORIGINAL.get(visibility);
        return resolved == null ? descriptors.VisibilityMapper.map(visibility) : resolved;
    }

    /**
     * toIndex is exclusive, so it may equal size: toIndex 5 with size 5 passes, while 6 throws.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Returns null when no matching provider comes from a system app, or when that provider's
     * package can no longer be found.
     */
    public static androidx.emoji2.text.EmojiCompatConfig findEmojiFontProvider(Context context) {
        ProviderInfo foundProvider;
        PackageManager packageManager = context.getPackageManager();
        util.Requirements.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // The first provider that passes the system-app check is used, in the order the package
        // manager returns them.
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(intent, 0).iterator();
        while (true) {
            if (!it.hasNext()) {
                foundProvider = null;
                break;
            }
            ProviderInfo providerInfo = it.next().providerInfo;
            // only providers from system apps (ApplicationInfo.FLAG_SYSTEM)
            if (providerInfo != null && providerInfo.applicationInfo != null && (providerInfo.applicationInfo.flags & 1) == 1) {
                foundProvider = providerInfo;
                break;
            }
        }
        if (foundProvider != null) {
            try {
                // 64 = PackageManager.GET_SIGNATURES
                Signature[] signatureArr = packageManager.getPackageInfo(foundProvider.packageName, 64).signatures;
                ArrayList arrayList = new ArrayList();
                // Every signing certificate is turned into bytes, and the list is wrapped in
                // singletonList because FontRequest takes a list of certificate sets.
                for (Signature signature : signatureArr) {
                    arrayList.add(signature.toByteArray());
                }
                return new androidx.emoji2.text.EmojiCompatConfig(new androidx.emoji2.text.FontRequestMetadataLoader(context, new androidx.core.provider.FontRequest(foundProvider.authority, foundProvider.packageName, "emojicompat-emoji-font", Collections.singletonList(arrayList))));
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                return null;
            }
        }
        return null;
    }

    /**
     * Splits both ARGB colors into channels, converts red, green and blue to linear light, blends
     * each channel with fraction, then converts back and repacks. For example 0x80FF0000 unpacks
     * to alpha 128/255 ≈ 0.502 and linear red 1.0.
     */
    public static int blendColors(int fromColor, float fraction, int toColor) {
        float fromAlpha = ((fromColor >> 24) & 255) / 255.0f;
        float fromRed = srgbToLinear(((fromColor >> 16) & 255) / 255.0f);
        float fromGreen = srgbToLinear(((fromColor >> 8) & 255) / 255.0f);
        float fromBlue = srgbToLinear((fromColor & 255) / 255.0f);
        float toRed = srgbToLinear(((toColor >> 16) & 255) / 255.0f);
        float toGreen = srgbToLinear(((toColor >> 8) & 255) / 255.0f);
        float toBlue = srgbToLinear((toColor & 255) / 255.0f);
        // Alpha is blended directly, without the sRGB conversion applied to the color channels.
        float alpha = util.ConcatAndBlend.blend(((toColor >> 24) & 255) / 255.0f, fromAlpha, fraction, fromAlpha);
        float red = util.ConcatAndBlend.blend(toRed, fromRed, fraction, fromRed);
        float green = util.ConcatAndBlend.blend(toGreen, fromGreen, fraction, fromGreen);
        float blue = util.ConcatAndBlend.blend(toBlue, fromBlue, fraction, fromBlue);
        float redValue = linearToSrgb(red) * 255.0f;
        float greenValue = linearToSrgb(green) * 255.0f;
        float blueValue = linearToSrgb(blue) * 255.0f;
        // Each rounded channel is shifted into its byte: alpha to bits 24–31, red to 16–23, green
        // to 8–15, blue to 0–7.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int rgb = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
        return Math.round(blueValue) | rgb;
    }

    /**
     * Returns the binary class from the finder's result, or null when the finder has none for that
     * id and version.
     */
    public static final binary.BinaryClass findClassMetadata(binary.KotlinClassFinder classFinder, names.ClassKey classId, metadata.MetadataVersion jvmMetadataVersion) {
        checks.NullChecks.requireParam(classFinder, "<this>");
        checks.NullChecks.requireParam(classId, "classId");
        checks.NullChecks.requireParam(jvmMetadataVersion, "jvmMetadataVersion");
        binary.ClassFinderResult result = classFinder.findBinaryClass(classId, jvmMetadataVersion);
        if (result != null) {
            return (binary.BinaryClass) result.binaryClass;
        }
        return null;
    }

    /**
     * Returns the element only when its key equals the given one, otherwise null; only key is
     * null-checked, and a null element would throw at getKey.
     */
    public static coroutines.ContextElement filterByKey(coroutines.ContextElement element, coroutines.ContextKey key) {
        checks.NullChecks.requireParam(key, "key");
        if (checks.NullChecks.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Returns the version code of one fixed package, or 0 when that package is not installed.
     */
    public static int getDradaliaVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.sec.android.diagmonagent", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("DRADALIA_SDK", "DMA Client is not exist");
            return 0;
        }
    }

    public static Drawable getCachedDrawable(Context context, int resId) {
        Drawable drawable;
        // Synchronizing on the shared manager makes concurrent drawable lookups through it happen
        // one at a time.
        DrawableManager drawableManager = DrawableManager.get();
        synchronized (drawableManager) {
            drawable = drawableManager.getDrawable(context, resId, false);
        }
        return drawable;
    }

    /**
     * Falls back to 1.0 when the hidden method, a CompatibilityInfo instance or its
     * applicationScale field cannot be reached, or when the field value is not a Float.
     */
    public static float getApplicationScale(Resources resources) {
        Object compatibilityInfo;
        Method method = reflect.ReflectHelpers.findClassMethod(Resources.class, "getCompatibilityInfo");
        // The object is kept only when its runtime class name matches the platform class name
        // exactly, so a subclass instance is rejected.
        if (method == null || (compatibilityInfo = reflect.ReflectHelpers.invoke(resources, method)) == null || !compatibilityInfo.getClass().getName().equals("android.content.res.CompatibilityInfo")) {
            compatibilityInfo = null;
        }
        if (compatibilityInfo != null) {
            Class compatibilityClass = reflect.ReflectHelpers.findClass("android.content.res.CompatibilityInfo");
            Field field = null;
            if (compatibilityClass != null) {
                try {
                    // getField sees only public fields; a missing field is logged and leads to the
                    // 1.0 fallback.
                    field = compatibilityClass.getField("applicationScale");
                } catch (NoSuchFieldException e) {
                    Log.w("SeslBaseReflector", "Reflector did not find field = applicationScale");
                }
            }
            if (field != null) {
                Object value = reflect.ReflectHelpers.getFieldValue(compatibilityInfo, field);
                if (value instanceof Float) {
                    return ((Float) value).floatValue();
                }
            }
        }
        return 1.0f;
    }

    /**
     * Loads className through the given loader with initialization enabled, so static initializers
     * run. It returns null, after logging, when the class or the public method (getMethod includes
     * inherited ones) cannot be found.
     */
    public static Method findMethod(PathClassLoader pathClassLoader, String className, String methodName, Class... parameterTypes) {
        Class<?> cls;
        try {
            cls = Class.forName(className, true, pathClassLoader);
        } catch (ClassNotFoundException e) {
            Log.e("SeslPathClassReflector", "Fail to get class", e);
            cls = null;
        }
        Method method = null;
        if (cls != null) {
            try {
                method = cls.getMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e2) {
                Log.e("SeslPathClassReflector", methodName.concat(" NoSuchMethodException"), e2);
            }
        }
        return method;
    }

    @Override
    public String toString() {
        // Only type code 16 uses getDescription; every other type keeps Object's default
        // class@hash text.
        if (this.type != 16) {
            return super.toString();
        }
        return getDescription();
    }
}
