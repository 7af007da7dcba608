/*
 * Forwards media-load and DRM events raised by one child of a CompositeSource; under other
 * constructors it picks among weighted candidates or simply holds objects in the same four Object
 * fields. In the forwarding role each event passes through updateWindow, which maps the child's
 * window index and period id into the source's terms and replaces the cached SourceEventDispatcher
 * and DrmEventDispatcher only when those change. Load events also have their media times remapped
 * by adjustEventTimes before dispatch. In the candidate role, filterNewCandidates drops candidates
 * named in two expiring exclusion maps, and selectCandidate draws one by weight and caches the
 * draw per group.
 */
package com.galvibex.generatemaster.manager.room;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;

import com.google.common.collect.ImmutableList;

import callback.MainThreadCallback;
import collection.LongKeyedArray;
import collection.SimpleMap;
import com.google.common.collect.h1;
import common.PathUtils;
import compare.IndexedComparator;
import dispatch.ObserverAdapter;
import app.dispatch.WeightedCandidate;
import drm.DrmEventDispatcher;
import drm.DrmEventListener;
import factory.ConstructorFactory;
import model.Element;
import observe.ChangeObserver;
import registry.TypeRegistry;
import solver.ObjectPool;
import solver.Variable;
import source.CompositeSource;
import source.LoadData;
import source.LoadInfo;
import source.PeriodId;
import source.SourceEventDispatcher;
import source.SourceEventListener;
import state.StateSnapshot;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import kotlin.collections.EmptyList;

import util.PlatformUtil;

/**
 * Library code that R8 merged into TucsonVideoDaoImpl, moved here unchanged from
 * TucsonVideoDaoImpl.java (in their original order; the constructors take this class's
 * name). It is not in the build (listed in build/excluded.txt) because it cannot
 * compile against the real libraries:
 * - the CompositeSource constructor, the MediaSourceEventListener / DrmSessionEventListener
 *   callbacks (onLoad*, onDrm*, onDownstreamFormatChanged, onUpstreamDiscarded, onIdle),
 *   updateWindow and adjustEventTimes are ExoPlayer's CompositeMediaSource.ForwardingEventListener:
 *   they call CompositeMediaSource's protected mapWindowIndex / mapPeriodId / mapMediaTime and the
 *   private EventDispatcher constructors;
 * - filterNewCandidates and selectCandidate are ExoPlayer DASH's BaseUrlExclusionList (BaseUrl as
 *   app.dispatch.WeightedCandidate; exoplayer-dash is not a dependency), with the minified guava h1
 *   and compare.IndexedComparator;
 * - the MediaDescriptionAccessor constructor, clearPending and the Element constructor use classes
 *   that exist nowhere (MediaDescriptionAccessor, registry.TypeRegistry, observe.ChangeObserver,
 *   dispatch.ObserverAdapter, state.StateSnapshot, common.PathUtils, model.Element);
 * - the int constructor needs callback.MainThreadCallback (unknown) and constraintlayout-core's
 *   package-private Pools;
 * - the ConstructorFactory constructor is gson's UnsafeAllocator.create() inlined, whose anonymous
 *   allocators (com.google.gson.internal.m_2 .. p_2) are not accessible.
 * What compiled stayed in TucsonVideoDaoImpl: construct(), putMaxTimestamp, removeExpired, the
 * Random, List and coil memory-cache constructors.
 */
final class TucsonVideoDaoImplMergedInternals implements SourceEventListener, DrmEventListener {
	/**
	 * In the forwarding role, data is the child id, delegate the SourceEventDispatcher, callbacks
	 * the DrmEventDispatcher and provider the CompositeSource. In the candidate role built by the
	 * int constructor with 6, data and delegate are the exclusion maps keyed by service location
	 * and by priority, callbacks caches picks and provider is the Random.
	 */
	public final Object data;
	public Object delegate;
	public Object callbacks;
	public Object provider;

	/**
	 * The DRM dispatcher starts at window index 0 with a null period and shares the source's DRM
	 * listener list. The first event for a different window or period makes updateWindow replace
	 * both dispatchers.
	 */
	public TucsonVideoDaoImplMergedInternals(CompositeSource mediaSource, Object data) {
		this.provider = mediaSource;
		this.delegate = mediaSource.createEventDispatcher(null);
		this.callbacks = new DrmEventDispatcher(mediaSource.drmEventDispatcher.listeners, 0, null);
		this.data = data;
	}

	/**
	 * Like every other on* callback except onIdle, this forwards the event only when updateWindow
	 * accepts the child's window and period, which also retargets the dispatchers. Events for a
	 * period the source cannot map are dropped.
	 */
	@Override
	public final void onDrmKeysLoaded(int windowIndex, PeriodId mediaPeriodId) {
		if (this.updateWindow(windowIndex, mediaPeriodId)) {
			((DrmEventDispatcher) this.callbacks).keysLoaded();
		}
	}

	/**
	 * Load events go out with their media start and end times as mapped by the source through
	 * adjustEventTimes.
	 */
	@Override
	public final void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
		if (this.updateWindow(windowIndex, mediaPeriodId)) {
			((SourceEventDispatcher) this.delegate).loadStarted(loadEventInfo, this.adjustEventTimes(mediaLoadData));
		}
	}

	@Override
	public final void onDrmSessionReleased(int windowIndex, PeriodId mediaPeriodId) {
		if (this.updateWindow(windowIndex, mediaPeriodId)) {
			((DrmEventDispatcher) this.callbacks).sessionReleased();
		}
	}

	/**
	 * The error and the cancel flag pass through unchanged; only the window, period and media
	 * times are remapped.
	 */
	@Override
	public final void onLoadError(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean wasCanceled) {
		if (this.updateWindow(windowIndex, mediaPeriodId)) {
			((SourceEventDispatcher) this.delegate).loadError(loadEventInfo, this.adjustEventTimes(mediaLoadData), error, wasCanceled);
		}
	}

	@Override
	public final void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
		if (this.updateWindow(windowIndex, mediaPeriodId)) {
			((SourceEventDispatcher) this.delegate).loadCompleted(loadEventInfo, this.adjustEventTimes(mediaLoadData));
		}
	}

	/**
	 * Idle notifications are not forwarded.
	 */
	@Override
	public final void onIdle() {
	}

	/**
	 * Builds data from the queue's items, followed by one TypeRegistry.byType lookup per entry of
	 * the queue's types set, in that set's iteration order. Falls back to an ObserverAdapter when
	 * the queue has no observer. The observer is notified once, as the last step of construction,
	 * with a snapshot of the listener list and an empty map.
	 */
	public TucsonVideoDaoImplMergedInternals(MediaDescriptionAccessor messageQueue) {
		List serializers = (List) messageQueue.items;
		Set genericTypes = (Set) messageQueue.types;
		LinkedHashSet defaultSerializers = TypeRegistry.registered;
		ArrayList allSerializers = new ArrayList();
		allSerializers.addAll(serializers);
		Iterator iterator = genericTypes.iterator();
		while (iterator.hasNext()) {
			Class type = (Class) iterator.next();
			allSerializers.add(TypeRegistry.byType.get(type));
		}
		this.data = allSerializers;
		ChangeObserver observer = (ChangeObserver) messageQueue.observer;
		if (observer == null) {
			observer = new ObserverAdapter(messageQueue, 24);
		}
		this.callbacks = observer;
		this.provider = (List) messageQueue.extras;
		List callbackList = (List) messageQueue.listeners;
		this.delegate = callbackList;
		observer.onChanged(new StateSnapshot(callbackList, Collections.emptyMap()));
	}

	/**
	 * Purges expired entries from both exclusion maps at the current elapsed realtime before
	 * filtering, so an exclusion that has just run out no longer hides its candidate. A candidate
	 * is kept only when its service location is not in data and its priority is not in delegate.
	 * Input order is kept, and an empty input gives an empty list.
	 */
	public final ArrayList filterNewCandidates(ImmutableList candidates) {
		long elapsedRealtime = SystemClock.elapsedRealtime();
		Map map = (Map) this.data;
		TucsonVideoDaoImpl.removeExpired(elapsedRealtime, map);
		TucsonVideoDaoImpl.removeExpired(elapsedRealtime, (Map) this.delegate);
		ArrayList filteredCandidates = new ArrayList();
		for (int i = 0; i < candidates.size(); ++i) {
			WeightedCandidate candidate = (WeightedCandidate) candidates.get(i);
			if (map.containsKey(candidate.serviceLocation) || ((Map) this.delegate).containsKey(candidate.priority)) continue;
			filteredCandidates.add(candidate);
		}
		return filteredCandidates;
	}

	/**
	 * The acquire state is passed on unchanged.
	 */
	@Override
	public final void onDrmSessionAcquired(int windowIndex, PeriodId mediaPeriodId, int state) {
		if (this.updateWindow(windowIndex, mediaPeriodId)) {
			((DrmEventDispatcher) this.callbacks).sessionAcquired(state);
		}
	}

	@Override
	public final void onDrmKeysRestored(int windowIndex, PeriodId mediaPeriodId) {
		if (this.updateWindow(windowIndex, mediaPeriodId)) {
			((DrmEventDispatcher) this.callbacks).keysRestored();
		}
	}

	@Override
	public final void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData) {
		if (this.updateWindow(windowIndex, mediaPeriodId)) {
			((SourceEventDispatcher) this.delegate).loadCanceled(loadEventInfo, this.adjustEventTimes(mediaLoadData));
		}
	}

	@Override
	public final void onDrmSessionManagerError(int windowIndex, PeriodId mediaPeriodId, Exception error) {
		if (this.updateWindow(windowIndex, mediaPeriodId)) {
			((DrmEventDispatcher) this.callbacks).sessionManagerError(error);
		}
	}

	/**
	 * Returns false only when a non-null period cannot be mapped; a null period maps to null and
	 * is accepted. The dispatchers are rebuilt from the source's listener lists only when the
	 * mapped window or period differs from theirs. For example, if the child's window 0 maps to
	 * window 3, the first event builds dispatchers for 3 and later events with the same mapping
	 * reuse them.
	 */
	public final boolean updateWindow(int windowIndex, PeriodId mediaPeriodId) {
		Object object = this.data;
		PeriodId mappedPeriodId = mediaPeriodId != null ? ((CompositeSource) this.provider).mapPeriodId(object, mediaPeriodId) : null;
		if (mediaPeriodId == null || mappedPeriodId != null) {
			int idx = ((CompositeSource) this.provider).mapWindowIndex(windowIndex, object);
			SourceEventDispatcher eventDispatcher = (SourceEventDispatcher) this.delegate;
			if (eventDispatcher.windowIndex != idx || !PlatformUtil.areEqual(eventDispatcher.mediaPeriodId, mappedPeriodId)) {
				this.delegate = new SourceEventDispatcher(((CompositeSource) this.provider).eventDispatcher.listeners, idx, mappedPeriodId);
			}
			DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) this.callbacks;
			if (drmDispatcher.windowIndex != idx || !PlatformUtil.areEqual(drmDispatcher.mediaPeriodId, mappedPeriodId)) {
				this.callbacks = new DrmEventDispatcher(((CompositeSource) this.provider).drmEventDispatcher.listeners, idx, mappedPeriodId);
			}
			return true;
		}
		return false;
	}

	/**
	 * Maps start and end through mapMediaTime with the child id and returns the same object when
	 * neither time changes, avoiding a copy. Otherwise the other fields are copied into a new
	 * LoadData: if 1000 and 2000 map to 1500 and 2500, the result carries 1500 and 2500.
	 */
	public final LoadData adjustEventTimes(LoadData mediaLoadData) {
		long offset = ((CompositeSource) this.provider).mapMediaTime(mediaLoadData.mediaStartTimeMs, this.data);
		long offset2 = ((CompositeSource) this.provider).mapMediaTime(mediaLoadData.mediaEndTimeMs, this.data);
		return offset == mediaLoadData.mediaStartTimeMs && offset2 == mediaLoadData.mediaEndTimeMs ? mediaLoadData : new LoadData(mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.trackSelectionData, offset, offset2);
	}

	@Override
	public final void onDownstreamFormatChanged(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData) {
		if (this.updateWindow(windowIndex, mediaPeriodId)) {
			((SourceEventDispatcher) this.delegate).downstreamFormatChanged(this.adjustEventTimes(mediaLoadData));
		}
	}

	/**
	 * Holds the monitor of data while passing callbacks to PathUtils.clear, so the clear is
	 * serialized with any other code that synchronizes on that same object.
	 */
	public final void clearPending() {
		synchronized (this.data) {
			PathUtils.clear(this.callbacks);
			return;
		}
	}

	@Override
	public final void onUpstreamDiscarded(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData) {
		if (this.updateWindow(windowIndex, mediaPeriodId)) {
			((SourceEventDispatcher) this.delegate).upstreamDiscarded(this.adjustEventTimes(mediaLoadData));
		}
	}

	/**
	 * Lists of fewer than two filtered candidates go straight to h1.r with a null default,
	 * skipping the sort and the draw. After sorting with IndexedComparator(2), the candidates that
	 * share the first one's priority form the group, and a group of one is returned at once
	 * without touching the cache.
	 */
	public final WeightedCandidate selectCandidate(ImmutableList candidates) {
		ArrayList available = this.filterNewCandidates(candidates);
		if (available.size() < 2) {
			return (WeightedCandidate) h1.r(available.iterator(), null);
		}
		Collections.sort(available, new IndexedComparator(2));
		ArrayList candidateKeys = new ArrayList();
		int index = 0;
		int lowestPriority = ((WeightedCandidate) available.get(0)).priority;
		int i = 0;
		// Collects the candidates that share the lowest priority.
		while (i < available.size()) {
			WeightedCandidate candidate = (WeightedCandidate) available.get(i);
			if (lowestPriority == candidate.priority) {
				Integer weight = candidate.weight;
				String serviceLocation = candidate.serviceLocation;
				candidateKeys.add(new Pair(serviceLocation, weight));
				i++;
				continue;
			}
			// Reached at the first candidate outside the group. When the list ends inside the
			// group, the loop exits through its condition instead, and every candidate belongs to
			// the group.
			if (candidateKeys.size() == 1) {
				return (WeightedCandidate) available.get(0);
			}
			break;
		}
		// The cache key is the list of (service location, weight) pairs, so the same group in the
		// same order gets the same candidate back on later calls.
		WeightedCandidate selected = (WeightedCandidate) ((Map) this.callbacks).get(candidateKeys);
		if (selected == null) {
			List topCandidates = available.subList(0, candidateKeys.size());
			// Sums the group's weights; Random.nextInt throws IllegalArgumentException when that
			// sum is zero or less. With weights 1 and 3 the sum is 4: a draw of 0 selects the
			// first candidate, and draws 1 to 3 select the second.
			int totalWeight = 0;
			for (int j = 0; j < topCandidates.size(); j++) {
				totalWeight += ((WeightedCandidate) topCandidates.get(j)).weight;
			}
			// Picks a candidate at random, weighted by its weight.
			int randomChoice = ((Random) this.provider).nextInt(totalWeight);
			int cumulativeWeight = 0;
			while (true) {
				// h1.q is reached only when the scan passes every group member without the running
				// sum exceeding the draw.
				if (index >= topCandidates.size()) {
					selected = (WeightedCandidate) h1.q(topCandidates);
					break;
				}
				selected = (WeightedCandidate) topCandidates.get(index);
				cumulativeWeight += selected.weight;
				if (randomChoice < cumulativeWeight) {
					break;
				}
				index++;
			}
			((Map) this.callbacks).put(candidateKeys, selected);
			return selected;
		}
		return selected;
	}

	@Override
	public final void onDrmKeysRemoved(int windowIndex, PeriodId mediaPeriodId) {
		if (this.updateWindow(windowIndex, mediaPeriodId)) {
			((DrmEventDispatcher) this.callbacks).keysRemoved();
		}
	}

	/**
	 * Chooses what the four fields hold by n. With 2 they get two SimpleMaps, a SparseArray and a
	 * LongKeyedArray; with 3 all four point at the shared EmptyList.INSTANCE; 6 sets up the
	 * candidate role. With 8, data is a fresh Object and delegate a main-thread Handler whose
	 * callback is bound to this, leaving callbacks and provider null. Any other value creates
	 * three ObjectPool instances and a 32-slot Variable array.
	 */
	public TucsonVideoDaoImplMergedInternals(int n) {
		if (n == 2) {
			this.data = new SimpleMap();
			this.delegate = new SparseArray<>();
			this.callbacks = new LongKeyedArray();
			this.provider = new SimpleMap();
		} else if (n == 3) {
			EmptyList list = EmptyList.INSTANCE;
			this.data = list;
			this.delegate = list;
			this.callbacks = list;
			this.provider = list;
		} else if (n == 6) {
			this.callbacks = new HashMap();
			this.provider = new Random();
			this.data = new HashMap();
			this.delegate = new HashMap();
		} else if (n == 8) {
			this.data = new Object();
			this.delegate = new Handler(Looper.getMainLooper(), new MainThreadCallback(this));
		} else {
			this.data = new ObjectPool(256, 0);
			this.delegate = new ObjectPool(256, 0);
			this.callbacks = new ObjectPool(256, 0);
			this.provider = new Variable[32];
		}
	}

	/**
	 * The third argument, named fourth, goes to provider, and the fourth, named third, goes to
	 * callbacks, so callers must pass them in the order the parameter list gives.
	 */
	public TucsonVideoDaoImplMergedInternals(Element first, Element second, Element fourth, Element third) {
		this.data = first;
		this.delegate = second;
		this.provider = fourth;
		this.callbacks = third;
	}

	/**
	 * After storing the factory, raw type and type, puts into data the first allocator that can be
	 * built. The order is sun.misc.Unsafe.allocateInstance reached through the theUnsafe field,
	 * then ObjectStreamClass.getConstructorId with newInstance, then
	 * ObjectInputStream.newInstance, and finally p_2, which needs no reflection.
	 */
	public TucsonVideoDaoImplMergedInternals(ConstructorFactory factory, Class rawType, Type type) {
		this.provider = factory;
		this.delegate = rawType;
		this.callbacks = type;
		InstanceAllocator allocator;
		// Tries each instance allocation strategy in turn.
		try {
			Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
			Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
			unsafeField.setAccessible(true);
			Object unsafe = unsafeField.get(null);
			Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
			allocator = new com.google.gson.internal.m_2(allocateInstance, unsafe);
		} catch (Exception e) {
			// Any exception from the earlier lookups, such as a missing class or method or a
			// refused setAccessible, lands here and moves on to the next approach.
			try {
				Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
				getConstructorId.setAccessible(true);
				// The constructor id is looked up once, for Object, and handed to n_2 together
				// with the newInstance method.
				int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
				Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
				newInstance.setAccessible(true);
				allocator = new com.google.gson.internal.n_2(newInstance, constructorId);
			} catch (Exception e2) {
				try {
					Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
					newInstance.setAccessible(true);
					allocator = new com.google.gson.internal.o_2(newInstance);
				} catch (Exception e3) {
					allocator = new com.google.gson.internal.p_2();
				}
			}
		}
		this.data = allocator;
	}
}
