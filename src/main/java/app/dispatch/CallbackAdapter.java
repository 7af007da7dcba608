/*
 * Lets a single class act as many different listener and callback interfaces, with the integer
 * kind choosing which target type and which behaviour a given instance uses. The constructors pair
 * kind with a target: a caller-supplied object such as a layout, behavior or media object, or a
 * freshly built XmlPullParserFactory, CopyOnWriteArrayList, SparseArray or parsed XML document
 * element. Each interface method casts target to the type its kind expects and works on that
 * object's state. So kind and target must match, or the casts fail. Several interface methods
 * ignore their arguments and return fixed values.
 */
package app.dispatch;

import android.graphics.Rect;
import android.net.Uri;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.d2_2;
import androidx.core.view.f2_2;
import androidx.core.view.z_2;
import androidx.recyclerview.widget.p0_2;

import com.google.android.exoplayer2.ParserException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigationrail.NavigationRailView;

import f5.g0_2;

import app.task.g1_2;
import app.task.h1;
import app.task.y0_2;
import app.task.z0_2;

import app.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.scilab.forge.jlatexmath.XMLResourceParseException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class CallbackAdapter implements m4.j_2, y0_2, g0_2, z_2, j0.t_2, com.google.android.material.internal.g0_2, com.google.android.material.button.a_2, com.google.android.material.internal.h_2, androidx.appcompat.view.menu.m_2, g8.b_2 {
   // Selects which of the merged callbacks this instance acts as.
   public int kind;
   /**
    * Every method casts this field to the type its kind implies, so a target of the wrong type
    * fails with ClassCastException on first use rather than at construction.
    */
   public Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Parses the stream into a DOM and keeps its root element as target, with kind 25 so the
     * mapping loaders below read from it. Any parser or I/O failure is rethrown as
     * XMLResourceParseException carrying resourceName. The stream is not closed here, so the
     * caller must close it.
     */
    public CallbackAdapter(InputStream stream, String resourceName) {
        this.kind = 25;

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setIgnoringElementContentWhitespace(true);
            factory.setIgnoringComments(true);
            this.target = factory.newDocumentBuilder().parse(stream).getDocumentElement();
        } catch (Exception e) {
            throw new XMLResourceParseException(resourceName, e);
        }
    }

    /**
     * Calls method a on the target's s field, passing the target itself; the loader argument is
     * not used.
     */
    public void a(z0_2 loader) {
        com.google.android.exoplayer2.source.hls.n_2 mediaPeriod = (com.google.android.exoplayer2.source.hls.n_2)this.target;
        mediaPeriod.s.a(mediaPeriod);
    }

    /**
     * Returns true only when the behavior's u check accepts the view, after pushing the view one
     * full width off screen and making it transparent.
     */
    public boolean b(View view) {
        boolean handled = false;
        if (((SwipeDismissBehavior)this.target).u(view)) {
            boolean isRtl = view.getLayoutDirection() == 1;

            int swipeDirection = ((SwipeDismissBehavior)this.target).c;
            // Direction 0 moves left only in RTL and direction 1 moves left only in LTR; every
            // other combination moves right. For example, direction 1 in LTR with width 300 gives
            // offset -300.
            boolean moveLeft = swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl;

            int width = view.getWidth();
            int offset;
            if (moveLeft) {
                offset = -width;
            } else {
                offset = width;
            }

            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0F);
            ((SwipeDismissBehavior)this.target).getClass();
            handled = true;
        }

        return handled;
    }

    /**
     * These long-returning methods ignore their arguments and give fixed results, except e, which
     * passes its second argument through unchanged.
     */
    public long c(long value) {
        return 0L;
    }

    public long d(long value, long other) {
        return 0L;
    }

    public long e(long value, long duration) {
        return duration;
    }

    public Object f(Uri uri, f5.k_2 inputStream) throws IOException {
        Object result;
        try {
            XmlPullParserFactory factory = (XmlPullParserFactory)this.target;
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(inputStream, null);
            String uriString = uri.toString();
            s4.g_2 manifestParser = new s4.g_2(uriString);
            result = (s4.c_2)manifestParser.e(parser);
        } catch (XmlPullParserException e) {
            throw ParserException.createForMalformedManifest(null, e);
        }

        return result;
    }

    public long g(long value, long other) {
        return 0L;
    }

    /**
     * Wraps the given source in a new c8.k_2 and keeps no reference to it.
     */
    public g8.a_2 h(g5.l_2 source) {
        return new c8.k_2(source);
    }

    public long j(long value, long other) {
        // Returns the same fixed constant whatever the arguments.
        return -9223372036854775807L;
    }

    /**
     * Ignores the argument and hands back target, which must then be a j_2.
     */
    public j_2 k(long value) {
        return (j_2)this.target;
    }

    /**
     * Chooses a branch by kind: 5 and 6 record insets on an app bar or collapsing toolbar, 9
     * rebuilds a dialog's sheet callback, and any other kind updates a scrim inset layout.
     */
    public f2_2 l(View view, f2_2 insets) {
        d2_2 insetsImpl = insets.a;
        switch (this.kind) {
            case 5: {
                AppBarLayout appBarLayout = (AppBarLayout)this.target;
                appBarLayout.getClass();
                // The layout keeps the insets only while it fits system windows; otherwise null is
                // stored, so turning fitting off clears earlier insets.
                f2_2 newInsets = null;
                if (appBarLayout.getFitsSystemWindows()) {
                    newInsets = insets;
                }

                // Field g, the draw flag and the layout request are touched only when the stored
                // value actually changes, which keeps repeated identical inset dispatches from
                // relayouting.
                if (!Objects.equals(appBarLayout.g, newInsets)) {
                    appBarLayout.g = newInsets;
                    appBarLayout.setWillNotDraw(!(appBarLayout.r != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }

                return insets;
            }
            case 6: {
                CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout)this.target;
                toolbarLayout.getClass();
                f2_2 newInsets = insets;
                if (!toolbarLayout.getFitsSystemWindows()) {
                    newInsets = null;
                }

                if (!Objects.equals(toolbarLayout.y, newInsets)) {
                    toolbarLayout.y = newInsets;
                    toolbarLayout.requestLayout();
                }

                // Unlike case 5, this case returns the result of c() on the inset implementation
                // rather than the original insets.
                return insetsImpl.c();
            }
            case 9: {
                p5.f_2 dialog = (p5.f_2)this.target;
                p5.e_2 edgeCallback = dialog.m;
                // The old callback is removed from the behavior's list U before a new one is
                // built. Without this, each inset dispatch would leave a stale callback
                // registered.
                if (edgeCallback != null) {
                    dialog.f.U.remove(edgeCallback);
                }

                dialog = (p5.f_2)this.target;
                dialog.m = new p5.e_2(dialog.i, insets);
                dialog = (p5.f_2)this.target;
                dialog.m.e(dialog.getWindow());
                dialog = (p5.f_2)this.target;
                BottomSheetBehavior behavior = dialog.f;
                p5.e_2 newCallback = dialog.m;
                ArrayList callbacks = behavior.U;
                // The contains check keeps the list free of duplicates when the same callback
                // object is already present.
                if (!callbacks.contains(newCallback)) {
                    callbacks.add(newCallback);
                }

                return insets;
            }
            default: {
                // Rect b is created lazily on the first dispatch, then reused and overwritten on
                // each later one.
                if (((ScrimInsetsFrameLayout)this.target).b == null) {
                    ((ScrimInsetsFrameLayout)this.target).b = new Rect();
                }

                ((ScrimInsetsFrameLayout)this.target).b.set(insets.b(), insets.d(), insets.c(), insets.a());
                ((ScrimInsetsFrameLayout)this.target).a(insets);
                ScrimInsetsFrameLayout scrimLayout = (ScrimInsetsFrameLayout)this.target;
                // Drawing is turned off when the system window insets equal c0.e_2.e, or when the
                // layout's field a is null.
                scrimLayout.setWillNotDraw(insetsImpl.j().equals(c0.e_2.e) || ((ScrimInsetsFrameLayout)this.target).a == null);
                ((ScrimInsetsFrameLayout)this.target).postInvalidateOnAnimation();
                return insetsImpl.c();
            }
        }
    }

    public boolean m() {
        return true;
    }

    /**
     * For kind 17 the target must be a NavigationBarView and for any other kind a NavigationView.
     * Only the casts run, and false is returned either way.
     */
    public boolean n(androidx.appcompat.view.menu.o_2 menu, MenuItem item) {
        int kind = this.kind;
        boolean handled = false;
        if (kind != 17) {
            ((NavigationView)this.target).getClass();
        } else {
            ((NavigationBarView)this.target).getClass();
            ((NavigationBarView)this.target).getClass();
        }

        return handled;
    }

    public long o() {
        return 0L;
    }

    public long p(long value) {
        return 1L;
    }

    public long q(long value, long other) {
        return 1L;
    }

    /**
     * Adds inset amounts to the padding record and applies it as relative padding. Fields a, b, c
     * and d are used as start, top, end and bottom, matching the argument order of
     * setPaddingRelative.
     */
    public f2_2 r(View view, f2_2 insets, p0_2 padding) {
        int kind = this.kind;
        boolean isRtl = false;
        if (kind != 8) {
            NavigationRailView railView = (NavigationRailView)this.target;
            Boolean paddingTop = railView.h;
            boolean applyTop;
            // A non-null flag h overrides fitsSystemWindows for the top edge; field i does the
            // same for the bottom edge below.
            if (paddingTop != null) {
                applyTop = paddingTop;
            } else {
                applyTop = railView.getFitsSystemWindows();
            }

            d2_2 insetsImpl = insets.a;
            if (applyTop) {
                // Top and bottom are taken from f(7) rather than from the inset getters used for
                // the sides.
                padding.b += insetsImpl.f(7).b;
            }

            NavigationRailView railView2 = (NavigationRailView)this.target;
            Boolean paddingBottom = railView2.i;
            boolean applyBottom;
            if (paddingBottom != null) {
                applyBottom = paddingBottom;
            } else {
                applyBottom = railView2.getFitsSystemWindows();
            }

            if (applyBottom) {
                padding.d += insetsImpl.f(7).d;
            }

            if (view.getLayoutDirection() == 1) {
                isRtl = true;
            }

            int leftInset = insets.b();
            int rightInset = insets.c();
            // Only the start side is padded on this path. In RTL the start is the right inset, so
            // with left 10 and right 20 the start padding grows by 20.
            padding.a += isRtl ? rightInset : leftInset;
            view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d);
            return insets;
        } else {
            // Kind 8 adds the bottom inset plus both side insets. With left 10, right 20 in LTR,
            // start grows by 10 and end by 20; in RTL the two are swapped.
            padding.d += insets.a();
            if (view.getLayoutDirection() == 1) {
                isRtl = true;
            }

            int leftInset = insets.b();
            int rightInset = insets.c();
            int startInset;
            if (isRtl) {
                startInset = rightInset;
            } else {
                startInset = leftInset;
            }

            padding.a += startInset;
            int endInset;
            if (isRtl) {
                endInset = leftInset;
            } else {
                endInset = rightInset;
            }

            padding.c += endInset;
            view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d);
        }

        return insets;
    }

    /**
     * Binds the toggle group as target under kind 10.
     */
    public CallbackAdapter(MaterialButtonToggleGroup group) {
        this(group, 10);
    }

    /**
     * Binds the media object as target under kind 1, the kind the two media callbacks above and
     * below expect.
     */
    public CallbackAdapter(com.google.android.exoplayer2.source.hls.n_2 mediaPeriod) {
        this(mediaPeriod, 1);
    }

    /**
     * Counts down the target's pending counter t and returns early until it is no longer positive,
     * so only the final call builds the groups.
     */
    public void buildTrackGroups() {
        com.google.android.exoplayer2.source.hls.n_2 mediaPeriod = (com.google.android.exoplayer2.source.hls.n_2) this.target;
        if (--mediaPeriod.t > 0) {
            return;
        }

        // A first pass sums I.a over all wrappers to size the array. For example, wrappers with 2
        // and 3 groups give an array of 5.
        int totalTrackGroupCount = 0;
        for (com.google.android.exoplayer2.source.hls.t_2 wrapper : mediaPeriod.v) {
            wrapper.n();
            totalTrackGroupCount += wrapper.I.a;
        }

        g1_2[] trackGroups = new g1_2[totalTrackGroupCount];
        com.google.android.exoplayer2.source.hls.t_2[] wrappers = ((com.google.android.exoplayer2.source.hls.n_2) this.target).v;
        int trackGroupIndex = 0;

        for (com.google.android.exoplayer2.source.hls.t_2 wrapper : wrappers) {
            wrapper.n();
            int wrapperTrackGroupCount = wrapper.I.a;

            for (int i = 0; i < wrapperTrackGroupCount; ++i) {
                wrapper.n();
                trackGroups[trackGroupIndex] = wrapper.I.a(i);
                ++trackGroupIndex;
            }
        }

        ((com.google.android.exoplayer2.source.hls.n_2) this.target).u = new h1(trackGroups);
        // The combined groups are stored in u before s.i is notified, so the notified code can
        // read them.
        mediaPeriod.s.i(mediaPeriod);
    }

    /**
     * Reads the first CharacterToSymbolMappings element of the parsed document; if there is none,
     * both arrays are left untouched.
     */
    public void loadCharToSymbolMappings(String[] symbols, String[] texts) {
        Element mappings = (Element)((Element)this.target).getElementsByTagName("CharacterToSymbolMappings").item(0);
        if (mappings != null) {
            NodeList maps = mappings.getElementsByTagName("Map");

            for (int i = 0; i < maps.getLength(); ++i) {
                Element map = (Element)maps.item(i);
                String ch = map.getAttribute("char");
                String symbol = map.getAttribute("symbol");
                String text = map.getAttribute("text");
                // Every Map needs a non-empty char and symbol, and char must be exactly one
                // character, or parsing stops with XMLResourceParseException. The checks run in
                // that order, so the first failing entry decides the message.
                if (!ch.equals("")) {
                    if (!symbol.equals("")) {
                        if (ch.length() != 1) {
                            throw new XMLResourceParseException("TeXFormulaSettings.xml", map.getTagName(), "char", "must have a value that contains exactly 1 character!");
                        }

                        // The array is indexed by the character's code, so "+" lands at index 43.
                        // The array must be longer than any mapped code, or an
                        // ArrayIndexOutOfBoundsException follows.
                        symbols[ch.charAt(0)] = symbol;
                        // texts is optional. A null array, or an empty text attribute, leaves that
                        // entry unset, and a later Map for the same char overwrites an earlier
                        // one.
                        if (texts != null && !text.equals("")) {
                            texts[ch.charAt(0)] = text;
                        }
                    } else {
                        throw new XMLResourceParseException("TeXFormulaSettings.xml", map.getTagName(), "symbol", null);
                    }
                } else {
                    throw new XMLResourceParseException("TeXFormulaSettings.xml", map.getTagName(), "char", null);
                }
            }
        }

    }

    /**
     * Mirrors the symbol loader, but reads CharacterToFormulaMappings and requires a formula
     * attribute instead of symbol.
     */
    public void loadCharToFormulaMappings(String[] formulas, String[] texts) {
        Element mappings = (Element)((Element)this.target).getElementsByTagName("CharacterToFormulaMappings").item(0);
        if (mappings != null) {
            NodeList maps = mappings.getElementsByTagName("Map");

            for (int i = 0; i < maps.getLength(); i += 1) {
                Element map = (Element)maps.item(i);
                String ch = map.getAttribute("char");
                String formula = map.getAttribute("formula");
                String text = map.getAttribute("text");
                if(!ch.equals("")) {
                    if (!formula.equals("")) {
                        if (ch.length() != 1) {
                            throw new XMLResourceParseException("TeXFormulaSettings.xml", map.getTagName(), "char", "must have a value that contains exactly 1 character!");
                        }

                        formulas[ch.charAt(0)] = formula;
                        if (texts != null && !text.equals("")) {
                            texts[ch.charAt(0)] = text;
                        }
                    } else {
                        throw new XMLResourceParseException("TeXFormulaSettings.xml", map.getTagName(), "formula", null);
                    }
                } else {
                    throw new XMLResourceParseException("TeXFormulaSettings.xml", map.getTagName(), "char", null);
                }
            }
        }

    }

    /**
     * Intentionally does nothing for this menu callback.
     */
    public void u(androidx.appcompat.view.menu.o_2 menu) {

    }

    /**
     * Matches entries by reference equality on field b, so every entry holding that exact listener
     * is removed, including duplicates.
     */
    public void removeListener(l3.a_2 listener) {
        // The iterator of a CopyOnWriteArrayList walks a snapshot, so removing entries during the
        // loop cannot throw ConcurrentModificationException.
        Iterator iterator = ((CopyOnWriteArrayList)this.target).iterator();

        while (iterator.hasNext()) {
            f5.c_2 entry = (f5.c_2)iterator.next();
            if (entry.b == listener) {
                // The entry is marked through field c before removal, so code still holding it
                // from an earlier snapshot can see the mark.
                entry.c = true;
                ((CopyOnWriteArrayList)this.target).remove(entry);
            }
        }

    }

    /**
     * Builds the target from kind alone: 3 a pull parser factory, 4 a listener list, 25 the parsed
     * settings document, and 12 leaves target null. Any other kind gets an empty SparseArray.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        if (kind != 3) {
            if (kind != 4) {
                if (kind != 12) {
                    if (kind != 25) {
                        this.target = new SparseArray();
                    } else {
                        // Unlike the stream constructor, this path opens the resource itself and
                        // so closes it in finally. An exception thrown by close is ignored, so it
                        // cannot hide a parse error.
                        InputStream stream = AppUtils.openLatexFont("TeXFormulaSettings.xml");
                        try {
                            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                            factory.setIgnoringElementContentWhitespace(true);
                            factory.setIgnoringComments(true);
                            this.target = factory.newDocumentBuilder().parse(stream).getDocumentElement();
                        } catch (Exception e) {
                            throw new XMLResourceParseException("TeXFormulaSettings.xml", e);
                        } finally {
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                }
            } else {
                this.target = new CopyOnWriteArrayList();
            }

        } else {

            try {
                // Factory creation failure is rethrown unchecked, since a kind 3 instance is
                // unusable without a factory.
                this.target = XmlPullParserFactory.newInstance();
            } catch (XmlPullParserException e) {
                throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
            }
        }
    }
}
