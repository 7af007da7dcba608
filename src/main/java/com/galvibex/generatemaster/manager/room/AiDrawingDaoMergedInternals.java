/*
 * Carries unrelated pieces of code that share five untyped fields, each constructor giving the
 * fields a different meaning. The int constructor with 4 parses the glue settings XML through
 * parseGlueTypes, which leaves the glue array in updateAdapter and a name-to-index map in
 * insertAdapter. getOpenId reads its service proxy from database and caches the package name and
 * signature hash in insertAdapter and updateAdapter. onCancel uses the view, group and effect
 * stored by the five-argument constructor. Each method casts the fields to the types its own
 * constructor stored, so it only works on an instance made by that constructor.
 */
package com.galvibex.generatemaster.manager.room;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.m1_2;
import androidx.fragment.app.q0_2;
import cancellation.CancelListener;
import defaults.DefaultValues;
import glue.GlueSpec;
import openid.OpenIdService;
import openid.OpenIdServiceProxy;
import org.scilab.forge.jlatexmath.XMLResourceParseException;
import resources.ResourceLoader;
import strings.PathUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Library code that R8 merged into AiDrawingDao, moved here unchanged from AiDrawingDao.java
 * (methods and constructors in their original order; the constructors take this class's name).
 * It is not in the build (listed in build/excluded.txt) because it cannot compile against the real
 * libraries:
 * - the no-argument constructor builds the minified lambda class android.support.v4.media.h_2;
 * - checkValue, getRequiredAttribute, parseGlueTypes and the int constructor are jlatexmath's
 *   GlueSettings parser (XMLResourceParseException, Glue as glue.GlueSpec, resources.ResourceLoader,
 *   strings.PathUtils), a library this build does not have; initStyleMappings and
 *   initTypeMappings, which they call, compile and stayed in AiDrawingDao;
 * - getOpenId is the Heytap OpenID (OAID) client, whose openid.* classes no library here provides;
 * - onCancel and the five-argument constructor are fragment's DefaultSpecialEffectsController
 *   animation callback, whose AnimationInfo and the minified j_2 are not public.
 */
final class AiDrawingDaoMergedInternals implements CancelListener {
    /**
     * The fields are plain Objects because their types depend on the constructor: lists or maps
     * for the int constructor, view parts for the five-argument one, and cached strings or a
     * service proxy for getOpenId.
     */
    public Object database;
    public Object insertAdapter;
    public Object updateAdapter;
    public final Object deleteAdapter;
    public Object sharedStatements;

    public AiDrawingDaoMergedInternals() {
        database = null;
        insertAdapter = null;
        updateAdapter = null;
        deleteAdapter = new Object();
        sharedStatements = new android.support.v4.media.h_2(this, 2);
    }

    /**
     * Throws only when the looked-up value is null; the message names the element, the attribute
     * and the offending text str3.
     */
    public static void checkValue(Object obj, String str, String str2, String str3) {
        if (obj == null) {
            throw new XMLResourceParseException("GlueSettings.xml", str, str2, PathUtils.concat("has an unknown value '", str3, "'!"));
        }
    }

    /**
     * DOM's getAttribute returns "" for an absent attribute, so a missing attribute and an empty
     * one both throw here.
     */
    public static String getRequiredAttribute(String str, Element element) {
        String attribute = element.getAttribute(str);
        if (attribute.equals("")) {
            throw new XMLResourceParseException("GlueSettings.xml", element.getTagName(), str, null);
        }
        return attribute;
    }

    /**
     * The package name and signature hash are worked out once and then reused from insertAdapter
     * and updateAdapter on later calls, unless they are still empty.
     */
    public final String getOpenId(Context context) throws RemoteException {
        if (TextUtils.isEmpty((String) this.insertAdapter)) {
            this.insertAdapter = context.getPackageName();
        }
        if (TextUtils.isEmpty((String) this.updateAdapter)) {
            String packageName = (String) this.insertAdapter;
            String signatureHash = null;
            Signature[] signatures;
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES; if the package is not found, the hash
                // stays null and is still sent to the service.
                signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                signatures = null;
            }
            if (signatures != null && signatures.length > 0) {
                byte[] signatureBytes = signatures[0].toByteArray();
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    if (digest != null) {
                        byte[] hash = digest.digest(signatureBytes);
                        StringBuilder builder = new StringBuilder();
                        // two lowercase hex digits per byte
                        for (byte value : hash) {
                            // OR-ing in 0x100 forces three hex digits so substring(1, 3) keeps the
                            // leading zero, e.g. byte 0x0a gives "10a" and then "0a".
                            builder.append(Integer.toHexString(value & 0xff | 0x100).substring(1, 3));
                        }
                        signatureHash = builder.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            this.updateAdapter = signatureHash;
        }
        OpenIdService service = (OpenIdService) this.database;
        String packageName = (String) this.insertAdapter;
        String signatureHash = (String) this.updateAdapter;
        // The remote end is expected to be a proxy whose remote binder takes the raw transaction
        // below.
        OpenIdServiceProxy proxy = (OpenIdServiceProxy) service;
        proxy.getClass();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        // ask the remote OpenID service for the OUID of this package and signature
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(signatureHash);
            data.writeString("OUID");
            // Transaction code 1 with the interface token, package name, signature hash and "OUID"
            // in that order; readException rethrows any exception the remote side reported before
            // the string is read.
            proxy.remote.transact(1, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply is returned as "" rather than null.
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * Reads every GlueType under the first GlueTypes element; if that element is absent, only the
     * zero "default" glue is produced.
     */
    public final void parseGlueTypes() {
        ArrayList list = new ArrayList<>();
        NodeList glueTypesNodes = ((Element) this.sharedStatements).getElementsByTagName("GlueTypes");
        int i = 0;
        Element glueTypes = (Element) glueTypesNodes.item(0);
        int defaultIndex = -1;
        int count;
        if (glueTypes != null) {
            NodeList glueTypeNodes = glueTypes.getElementsByTagName("GlueType");
            int j = 0;
            defaultIndex = -1;
            count = 0;
            while (i < glueTypeNodes.getLength()) {
                Element glueType = (Element) glueTypeNodes.item(i);
                String name = getRequiredAttribute("name", glueType);
                String[] attributes = {"space", "stretch", "shrink"};
                float[] values = new float[3];
                // j is not reset by the loop header, which is why it is set back to 0 after each
                // GlueType.
                for (; j < 3; j++) {
                    String value = null;
                    double d;
                    try {
                        value = glueType.getAttribute(attributes[j]);
                        // An empty space, stretch or shrink attribute counts as 0.0; text that is
                        // not a number throws with the attribute's name and value.
                        d = !value.equals("") ? Double.parseDouble(value) : 0.0;
                    } catch (NumberFormatException e) {
                        throw new XMLResourceParseException("GlueSettings.xml", "GlueType", attributes[j],
                                PathUtils.concat("has an invalid real value '", value, "'!"));
                    }
                    values[j] = (float) d;
                }
                GlueSpec glue = new GlueSpec(values[0], values[1], values[2], name);
                // If several types are named default, case-insensitively, the last one's index is
                // kept.
                if (name.equalsIgnoreCase("default")) {
                    defaultIndex = count;
                }
                list.add(glue);
                count++;
                i++;
                j = 0;
            }
        } else {
            count = 0;
        }
        // Without a default entry, a zero glue named "default" is appended at the end, so its
        // index equals the count of parsed types.
        if (defaultIndex < 0) {
            list.add(new GlueSpec(0.0F, 0.0F, 0.0F, "default"));
            defaultIndex = count;
        }
        GlueSpec[] glues = (GlueSpec[]) list.toArray(new GlueSpec[list.size()]);
        this.updateAdapter = glues;
        // the default glue type always sits at index 0
        if (defaultIndex > 0) {
            GlueSpec defaultGlue = glues[defaultIndex];
            glues[defaultIndex] = glues[0];
            glues[0] = defaultGlue;
        }
        // Names are mapped to their final array positions after the swap; a repeated name keeps
        // the later index.
        for (int k = 0; k < ((GlueSpec[]) this.updateAdapter).length; k++) {
            ((Map) this.insertAdapter).put(((GlueSpec[]) this.updateAdapter)[k].name, k);
        }
    }

    /**
     * The view's animation is cleared and its pending transition in the group ended before the
     * effect's a() is called.
     */
    @Override
    public final void onCancel() {
        ((View) this.database).clearAnimation();
        ((ViewGroup) this.insertAdapter).endViewTransition((View) this.database);
        ((androidx.fragment.app.j_2) this.updateAdapter).a();
        if (q0_2.G(2)) {
            Objects.toString((m1_2) this.deleteAdapter);
        }
    }

    /**
     * Any value other than 4 only creates three empty lists and the default value; 4 builds the
     * maps and parses the settings.
     */
    public AiDrawingDaoMergedInternals(int i) {
        if (i != 4) {
            database = new ArrayList<>();
            insertAdapter = new ArrayList<>();
            updateAdapter = new ArrayList<>();
            deleteAdapter = DefaultValues.DEFAULT_VALUE;
            return;
        }
        database = new HashMap<>();
        insertAdapter = new HashMap<>();
        deleteAdapter = new HashMap<>();
        try {
            initTypeMappings();
            initStyleMappings();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setIgnoringElementContentWhitespace(true);
            factory.setIgnoringComments(true);
            // Whitespace-only text and comments are dropped, so the parsed tree holds only the
            // settings' elements.
            this.sharedStatements = factory.newDocumentBuilder().parse(ResourceLoader.open("GlueSettings.xml")).getDocumentElement();
            parseGlueTypes();
            return;
        } catch (Exception e) {
            // Every failure, including one already raised by parseGlueTypes, is wrapped in a new
            // parse exception that names GlueSettings.xml.
            throw new XMLResourceParseException("GlueSettings.xml", e);
        }
    }

    /**
     * Only stores the animation callback's parts; onCancel reads them back under the same fields.
     */
    public AiDrawingDaoMergedInternals(View view, ViewGroup group, androidx.fragment.app.j_2 effect, androidx.fragment.app.m_2 animationInfo, m1_2 operation) {
        sharedStatements = animationInfo;
        database = view;
        insertAdapter = group;
        updateAdapter = effect;
        deleteAdapter = operation;
    }
}
