/*
 * A single class plays many unrelated roles: `tag` chooses the role, and `value` holds that role's
 * state. The roles are an Android Keystore EC signing key (created on first use, then used to
 * sign, export the public point and report its security level), CameraX observer, future and quirk
 * adapters, Gson no-argument object construction, menu callbacks, pointer-change tracking, a
 * depth-ordered layout node set, lazy-list prefetch scheduling and emoji loading. Each method
 * casts `value` to the type its role expects. Calling a method on a holder built for a different
 * role therefore throws at the cast. The signing methods need a holder from the tag 3 constructor,
 * which loads the keystore and makes sure the key exists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signing

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.accessibility.NodeProviderAdapter
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.os.Trace
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import android.security.keystore.StrongBoxUnavailableException
import android.view.MenuItem
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.Quirks
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import org.bouncycastle.util.BigIntegers
import androidx.collection.MutableLongList
import androidx.collection.LongSparseArray
import androidx.concurrent.futures.CallbackToFutureAdapter
import okhttp3.internal.connection.RealConnectionPool
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.ObjectConstructor
import androidx.core.util.Consumer
import androidx.collection.internal.throwIndexOutOfBoundsException
import androidx.compose.ui.input.pointer.PositionCalculator
import androidx.emoji2.text.EmojiCompat
import java.util.concurrent.ThreadFactory
import androidx.compose.ui.text.platform.ImmutableBool
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.impl.utils.futures.ListFuture
import androidx.compose.ui.unit.Constraints
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListMeasureResult
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.core.Logger
import androidx.arch.core.util.Function
import androidx.appcompat.view.menu.CascadingMenuPopup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.DepthComparator
import java.util.TreeSet
import androidx.compose.ui.input.pointer.PointerInputEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventData
import androidx.compose.ui.input.pointer.InternalPointerEvent
import androidx.compose.ui.input.pointer.PointerInputChangeEventProducer
import androidx.compose.foundation.lazy.layout.DummyHandle
import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.lazy.layout.PriorityTask
import androidx.camera.core.internal.compat.quirk.DeviceQuirks
import com.google.gson.internal.reflect.ReflectionHelper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.core.util.Preconditions
import okhttp3.internal.concurrent.TaskRunner
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Arrays
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReadWriteLock

/**
 * Multi-purpose holder: [tag] selects the role an instance plays and [value] keeps the state for that role.
 */
class TaggedHolder : Observable.Observer<Any?>, CallbackToFutureAdapter.Resolver<Any?>, AsyncFunction<Any?, Any?>,
        ObjectConstructor<Any?>, EmojiCompat.MetadataRepoLoader, MenuItemHoverListener, MenuPresenter.Callback {
    /**
     * Role selector. It is set once by every constructor, and `construct`, `attachCompleter` and
     * `toString` branch on it.
     */
    @JvmField
    val tag: Int

    /**
     * The flag is ignored and `value` stays null, so the caller must assign `value` itself before
     * using any role method.
     */
    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
    }

    constructor(tag: Int, value: Any?) {
        this.tag = tag
        this.value = value
    }

    constructor(tag: Int) {
        this.tag = tag

        // Any tag without its own branch, including 0, gets a `CapacityHolder(5)`. Tag 2 passes
        // `this` to the accessibility adapter, so the adapter holds a reference back to this
        // holder.
        when (tag) {
            2 -> this.value = NodeProviderAdapter(this)
            3 -> {
                // The keystore must be loaded with a null parameter before aliases can be queried
                // or keys fetched.
                val ks = KeyStore.getInstance("AndroidKeyStore")
                ks.load(null)
                this.value = ks
                // The key is generated only when the alias is absent, so an existing key survives
                // every later construction and earlier signatures stay verifiable.
                if (!ks.containsAlias("com.lanlalor.bearing.signing.v1")) {
                    try {
                        // StrongBox is tried first. If the device reports it unavailable, the same
                        // spec is rebuilt without StrongBox, and the key lands in the default
                        // keystore backing.
                        createSigningKey(holder = this, strongBox = true)
                    } catch (e: StrongBoxUnavailableException) {
                        createSigningKey(holder = this, strongBox = false)
                    }
                }
            }
            13 -> {
                this.value = LongSparseArray<Any?>()
            }
            14 -> {
                // May be null when the quirk is not active on this device. `jpegDataLength` then
                // always returns the full array size.
                this.value = DeviceQuirks.get(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
            }
            19 -> {
                this.value = ConcurrentHashMap<Any, Any>(16)
            }
            21 -> {
                this.value = RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
            }
            29 -> {
                this.value = TreeSet(DepthComparator)
            }
            else -> {
                this.value = CapacityHolder(5)
            }
        }
    }

    constructor(quirks: Quirks) {
        this.tag = 15
        // Same pattern as tag 14: the value is null unless the device quirk list contains this
        // quirk.
        this.value = quirks.get(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?
    }

    /**
     * Builds a `MutableLongList` holding a copy of `values`, so later changes to the caller's
     * array do not reach the list. With null, the list starts empty with capacity 16.
     */
    constructor(values: LongArray?) {
        this.tag = 28
        val list: MutableLongList
        if (values != null) {
            // The input is copied first, so the insertion below never reads an array the caller
            // can still modify.
            val copy = Arrays.copyOf(values, values.size)
            list = MutableLongList(copy.size)
            // The list is brand new, so `start` is 0. The insertion works as an append at index 0,
            // and the bounds check cannot trigger here.
            val start = list.size
            if (start < 0) {
                throwIndexOutOfBoundsException("")
            }
            // An empty input skips all copying and leaves an empty list whose capacity is 0.
            if (copy.size != 0) {
                val required = copy.size + start
                val content = list.content
                if (content.size < required) {
                    // The buffer grows to the larger of the required size and 1.5 times the old
                    // capacity. For example, capacity 4 needing 10 becomes 10, while capacity 20
                    // needing 22 becomes 30.
                    list.content = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                }
                val grown = list.content
                val size = list.size
                // With `start` equal to `size` (both 0 here) there is nothing after the insertion
                // point, so the shift is skipped.
                if (start != size) {
                    // Shift existing elements to make room for the inserted ones
                    grown.copyInto(grown, copy.size + start, start, size)
                }
                copy.copyInto(grown, start, 0, copy.size)
                // The size is bumped only after the elements are written, so the list never counts
                // unfilled slots.
                list._size += copy.size
            }
        } else {
            list = MutableLongList(16)
        }
        this.value = list
    }

    constructor(context: Context) {
        this.tag = 18
        // Only the application context is kept, so the holder does not pin an activity or other
        // short-lived context.
        this.value = context.applicationContext
    }

    /**
     * Role state whose runtime type depends on `tag` and on which constructor ran. It is mutable
     * and public, so callers of the flag constructor fill it in afterwards.
     */
    @JvmField
    var value: Any? = null

    companion object {
        /**
         * Generates a P-256 EC key pair inside Android Keystore under the fixed alias, with
         * SHA-256 digests. The key can only be used while the device is unlocked. The generated
         * pair is not returned: later calls fetch it back through the keystore by alias. A
         * `StrongBoxUnavailableException` escapes to the caller when `strongBox` is true and the
         * hardware is missing.
         */
        @JvmStatic
        fun createSigningKey(holder: TaggedHolder, strongBox: Boolean) {
            // Purposes 12: sign and verify
            val spec =
                    KeyGenParameterSpec.Builder("com.lanlalor.bearing.signing.v1", 12)
                            .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                            .setDigests("SHA-256")
                            .setUnlockedDeviceRequired(true)
                            .setIsStrongBoxBacked(strongBox)
                            .build()
            // The "AndroidKeyStore" provider must be named, so that the private key is created and
            // kept inside the keystore rather than in app memory.
            val generator =
                    KeyPairGenerator.getInstance(
                            "EC",
                            "AndroidKeyStore"
                    )
            generator.initialize(spec)
            // The result is discarded on purpose, because generation itself stores the entry under
            // the alias.
            generator.generateKeyPair()
        }

        @JvmStatic
        fun schedulePrefetch(holder: TaggedHolder, index: Int): LazyLayoutPrefetchState.PrefetchHandle {
            // Requires a holder whose `value` is a `LazyListState`. It queues a prefetch of item
            // `index` using the constraints from the latest measurement.
            val state = holder.value as LazyListState

            val snapshot = Snapshot.currentThreadSnapshot()
            val readObserver = snapshot?.readObserver

            // The layout result is read with snapshot observation turned off, so this read does
            // not make the caller's scope depend on layout changes. The `finally` restores the
            // previous snapshot and read observer even if the read throws.
            val previous = Snapshot.makeCurrentNonObservable(snapshot)

            val result: LazyListMeasureResult
            try {
                result = state.layoutInfoState.value as LazyListMeasureResult
            } finally {
                Snapshot.restoreNonObservable(snapshot, previous, readObserver)
            }

            val prefetchState = state.prefetchState
            val childConstraints = result.childConstraints
            val urgent = state.prefetchUrgently

            // No result callback is attached to the request.
            val info: ((LazyLayoutPrefetchState.PrefetchResultScope) -> Unit)? = null

            val handleProvider = prefetchState.prefetchHandleProvider
            if (handleProvider != null) {
                val prefetchMetrics = prefetchState.prefetchMetrics
                val scheduler = handleProvider.executor as PrefetchScheduler

                val isMainScheduler = scheduler is AndroidPrefetchScheduler

                val request = PrefetchHandleProvider.HandleAndRequestImpl(handleProvider, index, prefetchMetrics, info)
                // Premeasure uses the child constraints from the last layout, so the prefetched
                // item is measured as it would be in the real pass.
                request.premeasureConstraints = Constraints(childConstraints)

                // On the main-thread scheduler, an urgent request gets priority 1 and a normal one
                // gets priority 0. The scheduler is posted to its view only when it is not already
                // scheduled, so several requests in one frame cause a single post.
                if (isMainScheduler) {
                    if (urgent) {
                        val main = scheduler as AndroidPrefetchScheduler
                        main.prefetchRequests.add(PriorityTask(1, request))
                        if (!main.prefetchScheduled) {
                            main.prefetchScheduled = true
                            main.view.post(main)
                        }
                    } else {
                        val main = scheduler as AndroidPrefetchScheduler
                        main.prefetchRequests.add(PriorityTask(0, request))
                        if (!main.prefetchScheduled) {
                            main.prefetchScheduled = true
                            main.view.post(main)
                        }
                    }
                } else {
                    // Any other scheduler decides on its own how and when the request runs.
                    scheduler.schedulePrefetch(request)
                }

                // Records the most recently scheduled index as a trace counter, so profiling shows
                // which item was prefetched.
                Trace.setCounter(
                        "compose:lazy:schedule_prefetch:index",
                        index.toLong()
                )

                // The returned handle is the request itself, so the caller can use it to act on
                // this same queued prefetch.
                return request
            }

            // Without a handle provider nothing is queued, and the caller gets a handle that does
            // nothing.
            return DummyHandle
        }
    }

    /**
     * `value` must be an `ActionMenuPresenter`. When a submenu closes, its root menu is closed
     * too. The close is then forwarded to the presenter's callback, if one is set.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            // The argument `false` tells the root menu not to close all menus through its
            // presenters again, which avoids re-entering this same callback chain.
            menu.parentMenu.rootMenu.close(false)
        }
        val callback = (value as ActionMenuPresenter).callback
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    /**
     * A null menu returns false before the presenter is dereferenced, so a null `value` is
     * tolerated in that case only.
     */
    override fun onOpenSubMenu(menu: MenuBuilder?): Boolean {
        val presenter = value as ActionMenuPresenter?
        if (menu == null) {
            return false
        }
        // When no callback is set, the submenu open is reported as not handled.
        val callback = presenter!!.callback
        if (callback != null) {
            return callback.onOpenSubMenu(menu)
        }
        return false
    }

    /**
     * Forwards each observed value straight to the `Consumer` stored in `value`, on the observer's
     * calling thread.
     */
    override fun onNewData(data: Any?) {
        (value as Consumer<Any?>).accept(data)
    }

    /**
     * Errors are only logged. The consumer is not notified, and observation is not stopped here.
     */
    override fun onError(error: Throwable) {
        Logger.e("ObserverToConsumerAdapter", "Unexpected error in Observable", error)
    }

    /**
     * Creates an instance for Gson. Tag 16 allocates the class held in `value` without running any
     * constructor. Every other tag calls the stored no-argument `Constructor`.
     */
    override fun construct(): Any? {
        when (tag) {
            16 -> {
                val clazz = value as Class<*>
                try {
                    // Fields are left at their JVM defaults, because no constructor or initializer
                    // runs. Every failure is wrapped with advice on how to make the type
                    // constructible.
                    return UnsafeAllocator.INSTANCE.newInstance(clazz)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + clazz +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."
                        , e
                    )
                }
            }
            else -> {
                val constructor = value as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The constructor's own exception is unwrapped via `cause`, so the reported
                    // cause is what the constructor threw rather than the reflection wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '"
                                + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson "
                                + "2.10.1"
                                + "). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Returns a readable label for where the signing key lives. Any failure, including a null
     * keystore, a missing alias or an unsupported key factory, yields the "unavailable" label
     * instead of throwing.
     */
    fun securityLevelDescription(): String {
        val ksPrivate = value as KeyStore?
        try {
            val privateKey = ksPrivate!!.getKey("com.lanlalor.bearing.signing.v1", null) as PrivateKey
            // A key factory from the keystore provider for the key's own algorithm (here EC) is
            // required, because only that factory can produce `KeyInfo` for a keystore key.
            val keyFactory =
                    KeyFactory.getInstance(
                            privateKey.algorithm,
                            "AndroidKeyStore"
                    )
            val keySpec = keyFactory.getKeySpec(
                    ksPrivate.getKey("com.lanlalor.bearing.signing.v1", null) as PrivateKey,
                    KeyInfo::class.java
            )
            // Security levels other than trusted environment or StrongBox, such as software or
            // unknown, all map to the software label.
            return when (keySpec.securityLevel) {
                KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT -> "Trusted hardware"
                KeyProperties.SECURITY_LEVEL_STRONGBOX -> "StrongBox hardware"
                else -> "Android Keystore (software security)"
            }
        } catch (e: Throwable) {
            return "Android Keystore (security level unavailable)"
        }
    }

    /** Uncompressed EC point (0x04 || X || Y) of the signing key, Base64-encoded. */
    fun publicKeyBase64(): String {
        // The public key is taken from the certificate the keystore stores with the entry, because
        // the private key entry does not expose it directly.
        val ksPublic = value as KeyStore
        val publicKey = ksPublic.getCertificate("com.lanlalor.bearing.signing.v1").publicKey
        val ecPublicKey = publicKey as ECPublicKey

        val w = ecPublicKey.w
        val prefix = byteArrayOf(4)
        // Each coordinate is left-padded to exactly 32 bytes, so the output always has the same
        // fixed size. For example, an X whose top byte is zero would otherwise encode as 31 bytes.
        val x = BigIntegers.asUnsignedByteArray(32, w.affineX)
        val y = BigIntegers.asUnsignedByteArray(32, w.affineY)

        // 1 + 32 + 32 = 65 bytes, which Base64 encodes into 88 characters with one padding
        // character.
        val raw = prefix + x + y
        return Base64.getEncoder().encodeToString(raw)
    }

    /** Length of the JPEG data up to the end-of-image marker that follows the start-of-scan segment. */
    fun jpegDataLength(data: ByteArray): Int {
        // When the quirk is present and the device matches the affected brand/model list, or is an
        // affected Vivo device, or the data exceeds 10,000,000 bytes, the JPEG is scanned for its
        // true end. Otherwise the whole array length is trusted.
        val quirk = value as LargeJpegImageQuirk?
        if (quirk != null && ("Samsung".equals(
                        Build.BRAND,
                        true
                ) && LargeJpegImageQuirk.SAMSUNG_DEVICE_MODELS.contains(Build.MODEL.uppercase(Locale.US)) ||
                        LargeJpegImageQuirk.isVivoDevicesWithLargeJpeg() ||
                        data.size > 10_000_000)
        ) {
            // Offset 2 skips the two-byte start-of-image marker. Each segment then begins with
            // 0xFF (which reads as -1 as a signed byte), a marker byte and a two-byte big-endian
            // length.
            var offset = 2
            while (true) {
                // Stops when fewer than four bytes remain for a marker and its length. A truncated
                // header therefore falls back to the full size.
                if (offset + 4 <= data.size) {
                    val marker = data[offset]
                    if (marker.toInt() != -1) break

                    val segmentStart = offset + 2
                    // Big-endian length: bytes 0x00 and 0x10 give 16. The length counts its own
                    // two bytes, so the next segment starts at `offset + 2 + 16`.
                    val segmentLength = data[segmentStart].toInt() and 0xFF shl 8 or (data[offset + 3].toInt() and 0xFF)
                    // -38 is the start-of-scan marker byte (0xDA). Entropy-coded data follows it,
                    // so segment hopping stops and a byte-by-byte search begins.
                    if (marker.toInt() == -1 && data[offset + 1].toInt() == -38) {
                        var scan = segmentStart
                        while (true) {
                            val next = scan + 2
                            if (next > data.size) break
                            // -39 is the end-of-image byte (0xD9). The result counts through the
                            // marker. For example, 0xFF 0xD9 found at index 5000 returns 5002.
                            if (data[scan].toInt() == -1 && data[scan + 1].toInt() == -39) {
                                return next
                            }
                            scan++
                        }
                        // No end marker after the scan start means the data is returned as-is.
                        return data.size
                    }
                    // For example, a marker at offset 2 with length 16 moves the cursor to 20.
                    offset = segmentStart + segmentLength
                } else break
            }
            return data.size
        }
        return data.size
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    fun createNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    fun addExtraData(virtualViewId: Int, info: AccessibilityNodeInfoCompat?, extraDataKey: String?, arguments: Bundle?) {}

    /** Fails when no owner is set. */
    fun requireStateOwner() {
        // The cast on its own throws when `value` is null, and the result is discarded.
        value as Any
    }

    /**
     * Turns a raw pointer event into per-pointer changes, each pairing current data with the
     * pointer's previous state. `value` must be the map of the last known data per pointer id. The
     * map is updated in place, so calls must follow event order.
     */
    fun processPointerEvent(event: PointerInputEvent, positionCalculator: PositionCalculator): InternalPointerEvent {
        val previous = value as LongSparseArray<PointerInputChangeEventProducer.PointerInputData>
        val pointers = event.pointers as List<*>

        val changes = LongSparseArray<PointerInputChange>(pointers.size)
        pointers.forEach { item ->
            val data = item as PointerInputEventData
            val id = data.id
            val last = previous.get(id) as PointerInputChangeEventProducer.PointerInputData?
            val prevUptime: Long
            val prevPosition: Long
            val prevDown: Boolean
            // A pointer seen for the first time reports its current time and position as previous
            // and counts as not previously down, so it shows up as a fresh press.
            if (last == null) {
                prevUptime = data.uptime
                prevPosition = data.position
                prevDown = false
            } else {
                prevUptime = last.uptime
                prevDown = last.down
                // The previous position is stored in screen coordinates and converted to local
                // now. This keeps it correct even if the layout moved since the last event.
                prevPosition = positionCalculator.screenToLocal(last.positionOnScreen)
            }
            val changeId = data.id
            changes.put(
                changeId,
                PointerInputChange(changeId, data.uptime, data.position, data.down, data.pressure, prevUptime, prevPosition, prevDown, data.type, data.historical, data.scrollDelta, data.originalEventPosition)
            )
            val down = data.down
            // Only pressed pointers are remembered. A release removes the entry, so the pointer's
            // next appearance starts fresh.
            if (down) {
                previous.put(id, PointerInputChangeEventProducer.PointerInputData(data.uptime, data.positionOnScreen, down))
            } else {
                previous.remove(id)
            }
        }
        // Changes are keyed by pointer id, and one entry per id keeps only the last if an id
        // repeats within an event.
        return InternalPointerEvent(changes, event)
    }

    /**
     * Only attached nodes may enter the set. Order and duplicate detection both come from
     * `DepthComparator`, not from `equals`.
     */
    fun add(node: LayoutNode) {
        if (!node.isAttached) {
            throwIllegalStateException("DepthSortedSet.add called on an unattached node")
        }
        (value as TreeSet<LayoutNode>).add(node)
    }

    /**
     * `value` must be the `CascadingMenuPopup`. Hovering an item cancels all pending hover
     * actions, then after a 200 ms delay closes the menu cascaded after the hovered one and opens
     * the item's submenu.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup = value as CascadingMenuPopup
        val handler = popup.mSubMenuHoverHandler
        handler.removeCallbacksAndMessages(null)
        val showing = popup.mShowingMenus
        val size = showing.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            // Menus are compared by identity. A hovered menu that is not currently showing ends
            // the handler with nothing scheduled.
            if (menu === (showing[index] as CascadingMenuPopup.CascadingMenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // The entry after the hovered menu is the submenu currently cascaded from it. For example,
        // with [root, sub] showing and hover in root, `next` is sub. With hover in the last menu,
        // `next` is null.
        index++
        val next = if (index < showing.size) showing[index] as CascadingMenuPopup.CascadingMenuInfo else null
        handler.postAtTime(Runnable {
            if (next != null) {
                // The flag is raised only around the close, so that this close skips its normal
                // exit behavior while later closes behave as usual.
                popup.mShouldCloseImmediately = true
                next.menu.close(false)
                popup.mShouldCloseImmediately = false
            }
            if (item.isEnabled && item.hasSubMenu()) {
                // The submenu is opened with the keep-open flag, so the parent menu stays visible
                // beside it.
                menu.performItemAction(item, MenuBuilder.FLAG_KEEP_OPEN_ON_SUBMENU_OPENED)
            }
        }, menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (value as CascadingMenuPopup).mSubMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Same attachment requirement as `add`. Returns whether the comparator found a matching node
     * to remove.
     */
    fun remove(node: LayoutNode): Boolean {
        if (!node.isAttached) {
            throwIllegalStateException("DepthSortedSet.remove called on an unattached node")
        }
        return (value as TreeSet<LayoutNode>).remove(node)
    }

    override fun apply(input: Any?): ListenableFuture<Any?> {
        // The function runs synchronously on the calling thread, and its result is wrapped in an
        // already completed future. An exception it throws leaves this method directly rather than
        // failing the future.
        return Futures.immediateFuture((value as Function<Any?, Any?>).apply(input))
    }

    fun sign(payload: String): String {
        // The signature is the standard Java ECDSA output, which is DER-encoded rather than raw
        // r||s, and is then Base64-encoded.
        val signature = Signature.getInstance("SHA256withECDSA")
        val ksPrivate = value as KeyStore
        // The key was generated as usable only while the device is unlocked, so signing can fail
        // while the device is locked.
        signature.initSign(ksPrivate.getKey("com.lanlalor.bearing.signing.v1", null) as PrivateKey)
        // The payload is encoded as UTF-8 before signing, so verifiers must hash the same bytes.
        signature.update(payload.toByteArray(Charsets.UTF_8))
        return Base64.getEncoder().encodeToString(signature.sign())
    }

    override fun load(callback: EmojiCompat.MetadataRepoLoaderCallback) {
        val threadFactory = ThreadFactory { runnable ->
            val thread = Thread(runnable, "EmojiCompatInitializer")
            thread.priority = Thread.MIN_PRIORITY
            thread
        }

        // At most one worker thread runs, and the unbounded deque queues any further tasks. With
        // core threads allowed to time out, the worker ends after 15 seconds idle.
        val executor = ThreadPoolExecutor(
                0,
                1,
                15L,
                TimeUnit.SECONDS,
                LinkedBlockingDeque(),
                threadFactory
        )
        executor.allowCoreThreadTimeOut(true)
        // The task receives this holder, the callback, the executor and the value 1.
        executor.execute(EmojiLoadTask(this, callback, executor, 1))
    }

    fun emojiLoadState(): State<Boolean> {
        val registry = EmojiCompat.get()
        // Load state 1 returns a fixed true state, and no callback is registered.
        if (registry.loadState == 1) {
            return ImmutableBool(true)
        }
        // The returned state starts as false and is switched to true when initialization succeeds.
        val state = mutableStateOf(false)
        val callback: EmojiCompat.InitCallback = object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
                state.value = true
            }

            override fun onFailed(throwable: Throwable?) {
                value = ImmutableBool(false)
            }
        }
        (registry.mInitLock as ReadWriteLock).writeLock().lock()
        // The state check and the registration run under the registry's write lock, together.
        try {
            // Load states 1 and 2 are not registered in the pending list. Instead, the callback is
            // posted to the main handler with the current state.
            if (registry.mLoadState != 1 && registry.mLoadState != 2) {
                registry.mInitCallbacks.add(callback)
            } else {
                val handler = registry.mMainHandler
                val current = registry.mLoadState
                val callbacks = Arrays.asList(callback)
                handler.post(EmojiCompat.ListenerDispatcher(callbacks, current, null))
            }
        } finally {
            (registry.mInitLock as ReadWriteLock).writeLock().unlock()
        }
        return state
    }

    /**
     * Attaches the completer once. A second attach fails the precondition check. The returned
     * string serves only as a debugging label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (tag) {
            7 -> {
                val chain = value as FutureChain<Any?>
                Preconditions.checkState(chain.mCompletionSetter == null, "The result can only set once!")
                chain.mCompletionSetter = completer
                return "FutureChain[$chain]"
            }
            else -> {
                val future = value as ListFuture<Any?>
                Preconditions.checkState(future.mResultNotifier == null, "The result can only set once!")
                future.mResultNotifier = completer
                return "ListFuture[$this]"
            }
        }
    }

    /**
     * For the depth-ordered node set (tag 29) this prints the set's contents. Every other role
     * uses the default object string.
     */
    override fun toString(): String {
        return when (tag) {
            29 -> (value as TreeSet<LayoutNode>).toString()
            else -> super.toString()
        }
    }
}
