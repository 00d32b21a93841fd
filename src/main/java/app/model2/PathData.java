/*
 * Parses SVG path data into android Paths and, depending on the constructor, also acts as a cue
 * timeline or a Glide bitmap encoder, all through the untyped payload and cache slots. buildPath
 * splits a path string into command letters and number runs for applySvgCommand, which draws onto
 * a Path while tracking the current point, subpath start and last control points in a shared
 * array; the finished Path is kept in cache. As a timeline, cache holds event times and payload
 * the matching cues. Each method casts the slots to what it expects, so it needs an object built
 * with matching contents or throws ClassCastException.
 */
package app.model2;

import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import captions.CueItem;
import captions.CueTimeline;
import kotlin.jvm.internal.Intrinsics;
import com.facebook.FacebookSdk;
import com.facebook.PathDataProvider;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$ActivityResponse;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import android.graphics.PointF;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.google.firebase.inject.Provider;
import com.bumptech.glide.load.engine.Resource;
import svgpath.PathCommands;
import util.ArraySearch;
import di.components.StreamCloser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

public final class PathData implements ResourceEncoder, CueTimeline {

    public Object payload;
    public Object cache;

    // Applies one SVG path command using up to six numeric parameters. points holds the current
    // point, the start of the current subpath and the last control point of a cubic (C/S) and of a
    // quadratic (Q/T) curve, each null unless that curve came last; buildPath keeps them between
    // calls.
    public static void applySvgCommand(Path path, String command, StringTokenizer params, PointF[] points) {
        // index counts parameters read so far and picks which of x1..y3 receives the next number;
        // parameters not supplied stay 0.
        int index = 0;
        float x1 = 0f;
        float y1 = 0f;
        float x2 = 0f;
        float y2 = 0f;
        float x3 = 0f;
        float y3 = 0f;

        try {
            while (params.hasMoreTokens()) {
                String s = params.nextToken();
                Intrinsics.checkNotNullExpressionValue(s, "s");
                if (s.length() == 0) {
                    continue;
                }

                if (index == 0) {
                    x1 = Float.parseFloat(s);
                }
                if (index == 1) {
                    y1 = Float.parseFloat(s);
                }
                if (index == 2) {
                    x2 = Float.parseFloat(s);
                }
                if (index == 3) {
                    y2 = Float.parseFloat(s);
                }
                if (index == 4) {
                    x3 = Float.parseFloat(s);
                }
                if (index == 5) {
                    y3 = Float.parseFloat(s);
                }
                index++;
                // Stops once the command has its parameter count, leaving further numbers in
                // params for the repeat loop in buildPath; a command whose count is 0 consumes
                // every token. A token that fails to parse ends reading through the catch below,
                // with later parameters left at 0.
                if (index == argCount(command)) {
                    break;
                }
            }
        } catch (Exception e) { }

        PointF lastPoint = points[0];
        // S and T start from the last control point of a curve of their kind mirrored about the
        // current point, else from the current point.
        PointF cubicMirror = points[2] != null ? new PointF(2 * lastPoint.x - points[2].x, 2 * lastPoint.y - points[2].y) : new PointF(lastPoint.x, lastPoint.y);
        PointF quadMirror = points[3] != null ? new PointF(2 * lastPoint.x - points[3].x, 2 * lastPoint.y - points[3].y) : new PointF(lastPoint.x, lastPoint.y);
        // Cleared before drawing so only a curve drawn by this call leaves a control point; e.g.
        // an L between a C and an S makes the S take its first control at the current point.
        points[2] = null;
        points[3] = null;

        if (Intrinsics.areEqual(command, "M")) {
            path.moveTo(x1, y1);
            lastPoint.set(x1, y1);
            // set copies the coordinates, so points[1] keeps the subpath start while lastPoint
            // moves on; Z and z return to it.
            points[1].set(lastPoint);
        } else if (Intrinsics.areEqual(command, "m")) {
            path.rMoveTo(x1, y1);
            lastPoint.offset(x1, y1);
            points[1].set(lastPoint);
        }
        if (Intrinsics.areEqual(command, "L")) {
            path.lineTo(x1, y1);
            lastPoint.set(x1, y1);
        } else if (Intrinsics.areEqual(command, "l")) {
            path.rLineTo(x1, y1);
            lastPoint.offset(x1, y1);
        }
        if (Intrinsics.areEqual(command, "C")) {
            path.cubicTo(x1, y1, x2, y2, x3, y3);
            points[2] = new PointF(x2, y2);
            lastPoint.set(x3, y3);
        } else if (Intrinsics.areEqual(command, "c")) {
            path.rCubicTo(x1, y1, x2, y2, x3, y3);
            // The stored control point is made absolute so a later S or s can mirror it whichever
            // form drew this curve.
            points[2] = new PointF(lastPoint.x + x2, lastPoint.y + y2);
            lastPoint.offset(x3, y3);
        }
        if (Intrinsics.areEqual(command, "S")) {
            // Example: current point (10,10) and last cubic control (6,8) give a first control of
            // (14,12).
            path.cubicTo(cubicMirror.x, cubicMirror.y, x1, y1, x2, y2);
            points[2] = new PointF(x1, y1);
            lastPoint.set(x2, y2);
        } else if (Intrinsics.areEqual(command, "s")) {
            // The relative form passes the mirrored control as an offset from the current point,
            // e.g. (14,12) from (10,10) becomes (4,2).
            path.rCubicTo(cubicMirror.x - lastPoint.x, cubicMirror.y - lastPoint.y, x1, y1, x2, y2);
            points[2] = new PointF(lastPoint.x + x1, lastPoint.y + y1);
            lastPoint.offset(x2, y2);
        }
        if (Intrinsics.areEqual(command, "Q")) {
            path.quadTo(x1, y1, x2, y2);
            points[3] = new PointF(x1, y1);
            lastPoint.set(x2, y2);
        } else if (Intrinsics.areEqual(command, "q")) {
            path.rQuadTo(x1, y1, x2, y2);
            points[3] = new PointF(lastPoint.x + x1, lastPoint.y + y1);
            lastPoint.offset(x2, y2);
        }
        if (Intrinsics.areEqual(command, "T")) {
            path.quadTo(quadMirror.x, quadMirror.y, x1, y1);
            // Storing the mirrored control lets a run of T commands keep reflecting, each from the
            // one before.
            points[3] = quadMirror;
            lastPoint.set(x1, y1);
        } else if (Intrinsics.areEqual(command, "t")) {
            path.rQuadTo(quadMirror.x - lastPoint.x, quadMirror.y - lastPoint.y, x1, y1);
            points[3] = quadMirror;
            lastPoint.offset(x1, y1);
        }
        if (Intrinsics.areEqual(command, "H")) {
            path.lineTo(x1, lastPoint.y);
            lastPoint.x = x1;
        } else if (Intrinsics.areEqual(command, "h")) {
            path.rLineTo(x1, 0f);
            lastPoint.x += x1;
        }
        if (Intrinsics.areEqual(command, "V")) {
            // The single parameter of V lands in x1, so x1 is the new y here.
            path.lineTo(lastPoint.x, x1);
            lastPoint.y = x1;
        } else if (Intrinsics.areEqual(command, "v")) {
            path.rLineTo(0f, x1);
            lastPoint.y += x1;
        }
        if (Intrinsics.areEqual(command, "Z")) {
            path.close();
            lastPoint.set(points[1]);
        } else if (Intrinsics.areEqual(command, "z")) {
            path.close();
            lastPoint.set(points[1]);
        }
    }

    /**
     * Number of numeric parameters each command consumes; anything else, including the empty
     * starting command, gives 0.
     */
    private static int argCount(String command) {
        switch (command) {
            case "M": case "m": case "L": case "l": return 2;
            case "H": case "h": case "V": case "v": return 1;
            case "T": case "t": return 2;
            case "Q": case "q": case "S": case "s": return 4;
            case "C": case "c": return 6;
            default: return 0;
        }
    }
    public void buildPath(Path toPath) {
        Intrinsics.checkNotNullParameter(toPath, "toPath");

        // After the first call cache holds the parsed Path, so later calls copy it into toPath
        // without parsing again.
        Path path = (Path)cache;
        if (path != null) {
            toPath.set(path);
            return;
        }

        path = new Path();
        // Command letters are delimiters returned as tokens, so "M1 2L3 4" yields "M", "1 2", "L",
        // "3 4"; commas were already turned into spaces by the constructor.
        StringTokenizer tokens = new StringTokenizer(
                (String) payload,
                "MLHVCSQTAZmlhvcsqtaz",
                true
        );

        String command = "";
        // Slots: current point, subpath start, last cubic control, last quadratic control; shared
        // by all commands of this payload.
        PointF[] points = {new PointF(), new PointF(), null, null};
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            Intrinsics.checkNotNullExpressionValue(token, "segment");
            if (token.length() == 0) {
                continue;
            }

            if (PathCommands.commands.contains(token)) {
                // Z and z take no numbers, so they are applied as soon as the letter is seen;
                // other letters wait for the following number token.
                if (Intrinsics.areEqual(token,"Z") || Intrinsics.areEqual(token, "z")) {
                    applySvgCommand(path, token, new StringTokenizer("", ""), points);
                }
                command = token;
            } else {
                StringTokenizer params = new StringTokenizer(token, " \t\n\r");
                // Numbers before any command letter run with the empty command, which consumes
                // them and draws nothing.
                applySvgCommand(path, command, params, points);
                // Extra numbers repeat the current command; after a moveto the repeats become
                // linetos, e.g. "M0 0 5 5" gives moveTo(0,0) then lineTo(5,5).
                while (params.hasMoreTokens()) {
                    if (Intrinsics.areEqual(command, "M")) {
                        command = "L";
                    } else if (Intrinsics.areEqual(command, "m")) {
                        command = "l";
                    }
                    applySvgCommand(path, command, params, points);
                }
            }
        }

        // The Path is cached only after the whole string has been parsed.
        cache = path;
        toPath.set(path);
    }

    /**
     * cache stays null here, which makes the first buildPath call parse payload.
     */
    public PathData(String svgPath) {
        // Commas become spaces so parameters split on whitespace only, e.g. "M1,2" becomes "M1 2".
        payload = svgPath.contains(",") ? svgPath.replace(",", " ") : svgPath;
    }

    @Override
    public long getEventTime(int index) {
        // cache must hold a long[] of event times; the index is passed through StreamCloser.check
        // against both ends of it before the read.
        StreamCloser.check(index >= 0);
        StreamCloser.check(index < ((long[]) cache).length);
        return ((long[]) cache)[index];
    }

    @Override
    public int getEventTimeCount() {
        return ((long[]) cache).length;
    }

    @Override
    public int getNextEventTimeIndex(long j) {
        // The index searchCeil returns is reported only when it lies inside the array; one at or
        // past the end becomes -1.
        int i = ArraySearch.searchCeil((long[]) cache, j, false, false);
        return i < ((long[]) cache).length ? i : -1;
    }

    @Override
    public List getCues(long j) {
        // payload is a CueItem[] parallel to the times in cache; a floor index of -1 or a null
        // entry gives an empty list, otherwise a one-element list.
        int i = ArraySearch.searchFloor((long[]) cache, j, false);
        if (i != -1) {
            CueItem cue = ((CueItem[]) payload)[i];
            if (cue != null) {
                return Collections.singletonList(cue);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        // obj must be a Resource wrapping a BitmapDrawable; its bitmap is rewrapped with the
        // BitmapPool in payload and handed to the encoder in cache, whose result is returned.
        Resource resource = (Resource) obj;
        return ((ResourceEncoder)cache).encode(
                new BitmapResource(((BitmapDrawable)resource.get()).getBitmap(), (BitmapPool)payload),
                file,
                options
        );
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // Decided entirely by the delegate encoder in cache.
        return ((ResourceEncoder)cache).getEncodeStrategy(options);
    }

    public PathData() {
        payload = new ArrayList<>();
        cache = new ArrayList<>();
    }

    public PathData(Object payload, Object cache) {
        this.payload = payload;
        this.cache = cache;
    }

    public PathData(PathDataProvider provider) {
        // The latch is set before the task is queued; payload is still null at that point, and the
        // task receives this object along with the provider.
        cache = new CountDownLatch(1);
        FacebookSdk.getExecutor().execute(
                new FutureTask<>(new com.airbnb.lottie.PathDataLoadTask(1, this, provider))
        );
    }

    public PathData(Provider resultProvider) {
        // cache is a synchronized map, so it can be read and written from several threads; payload
        // keeps the provider.
        cache = Collections.synchronizedMap(new HashMap<>());
        payload = resultProvider;
    }

    public PathData(com.android.billingclient.api.BillingResult catalog, ArrayList menuItems) {
        payload = menuItems;
        cache = catalog;
    }

    public PathData(VCProto$ActivityResponse activityResponse) {
        // activityResponse and its chatEntryInfo must be non-null; payload gets the entry id and
        // cache the entry name.
        payload = activityResponse.chatEntryInfo.entryId;
        cache = activityResponse.chatEntryInfo.entryName;
    }
}
