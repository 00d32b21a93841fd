/*
 * Static helpers plus one object that serves as an RxJava Consumer, an RxJava Predicate and a
 * Firebase ComponentFactory. The helpers do int arithmetic, build strings and builders, fill maps,
 * pass a message along a call chain on a zzgd, and send a one-field event through EventLogger. As
 * a Consumer it prints a Throwable's stack trace. As a Predicate it filters ConnectionStateEvent
 * values. As a factory it returns ExecutorsRegistrar.b.get() cast to ScheduledExecutorService.
 */
package androidx.activity;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import analytics.EventLogger;

import params.EventParams;

import events.ConnectionStateEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public final class EventHelpers implements Consumer, Predicate, ComponentFactory {
    public static int a(int base, int factor, int offset, int scale) {
        // Example: a(2, 3, 4, 5) = (2*3 + 4) * 5 = 50. The int arithmetic wraps on overflow.
        return (base * factor + offset) * scale;
    }

    public static Object b(zzbl command, int count, List list, int index) {
        // zzh.zzh runs with the command name, count and list before the element is read; an index
        // outside the list throws IndexOutOfBoundsException.
        zzh.zzh(command.name(), count, list);
        return list.get(index);
    }

    public static String c(String prefix, int value, String suffix) {
        // Example: c("id=", 7, ";") returns "id=7;".
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Returns a new builder starting with text; a null text becomes the characters null.
     */
    public static StringBuilder d(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Gives the same characters as c but returns the builder so the caller can keep appending. A
     * null prefix throws NullPointerException, because the StringBuilder(String) constructor reads
     * its length.
     */
    public static StringBuilder e(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder f(String first, String second, String third) {
        // For the same reason, first must be non-null; second and third may be null and then
        // append the text null.
        return new StringBuilder(first).append(second).append(third);
    }

    public static ArrayList h(int key, HashMap map, ArrayList list, int capacity, String item) {
        // The given list is stored under the key, and a new list holding only item is returned;
        // capacity only sizes that new list.
        map.put(key, list);
        ArrayList newList = new ArrayList(capacity);
        newList.add(item);
        return newList;
    }

    /**
     * Each int is autoboxed to an Integer before it is put.
     */
    public static void i(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        // Puts happen in order, so a key repeated among the four keeps the later value.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    public static void j(zzgd service, String message) {
        service.zzaA().zzd().zza(message);
    }

    public static void k(Object ignored) {
        throw null;
    }

    /**
     * Starts from EventLogger's common parameters, adds the single key and value, and sends the
     * result under eventName.
     */
    public static void sendEvent(String key, String value, String eventName) {
        EventParams createParams = EventLogger.createParams();
        createParams.put(key, value);
        EventLogger.sendEvent(eventName, createParams);
    }

    /**
     * Any value other than a Throwable throws ClassCastException. The error is only printed and
     * not rethrown, so the stream that reports it ends without a crash.
     */
    @Override
    public void accept(Object o) {
        ((Throwable) o).printStackTrace();
    }

    /**
     * Ignores the container. A value from ExecutorsRegistrar.b.get() that is not a
     * ScheduledExecutorService throws ClassCastException.
     */
    @Override
    public Object create(ComponentContainer container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    @Override
    public boolean test(Object o) {
        // Passes every non-null value; a non-null object of another type throws
        // ClassCastException.
        return (ConnectionStateEvent) o != null;
    }
}
