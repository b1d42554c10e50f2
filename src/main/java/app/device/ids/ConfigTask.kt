/*
 * Runs one of two jobs chosen by the mode fixed at construction: building a joined signal string
 * for a device version, or a store step followed by an immediate send or a retry. In mode 0 it
 * picks lists of descriptor and reader pairs by version and keeps only the values whose descriptor
 * passes the level check and the version check. It joins each list with Sync.joinSignals and hands
 * the final string to the callback. Versions below V_5 build four group strings and encode their
 * joined text, while later versions use one flat list and skip encoding. In mode 1 it runs a store
 * action under the lock, then sends now when the active network is connected or runs a retry task
 * under the lock otherwise; a lock failure reschedules with the attempt plus one, and the execute
 * callback always runs last.
 */
package app.device.ids

import actions.StoreAction
import android.net.ConnectivityManager
import encoding.StringEncoder
import functions.Producer
import hashing.HashUtils
import legacy.FirstLegacyReaders
import legacy.SecondLegacyReaders
import legacy.ThirdLegacyReaders
import lists.Iterables
import lists.Lists
import locking.LockException
import ru.telvolin.analytics.sdk.ResumeWithTokenLambda
import scheduling.AppStateHolder
import scheduling.RetryTask
import signals.EighteenthSignal
import signals.EighthSignal
import signals.EleventhSignal
import signals.FifteenthSignal
import signals.FifthSignal
import signals.FirstReaders
import signals.FirstSignal
import signals.FortiethSignal
import signals.FortyEighthSignal
import signals.FortyFifthSignal
import signals.FortyFirstSignal
import signals.FortyFourthSignal
import signals.FortyNinthSignal
import signals.FortySecondSignal
import signals.FortySeventhSignal
import signals.FortySixthSignal
import signals.FortyThirdSignal
import signals.FourteenthSignal
import signals.FourthSignal
import signals.LegacyReaders
import signals.NineteenthSignal
import signals.NinthSignal
import signals.SecondReaders
import signals.SecondSignal
import signals.SeventeenthSignal
import signals.SeventhSignal
import signals.SignalDescriptor
import signals.SignalProvider
import signals.SignalValue
import signals.SixteenthSignal
import signals.SixthSignal
import signals.TenthSignal
import signals.ThirdReaders
import signals.ThirdSignal
import signals.ThirteenthSignal
import signals.ThirtiethSignal
import signals.ThirtyEighthSignal
import signals.ThirtyFifthSignal
import signals.ThirtyFirstSignal
import signals.ThirtyFourthSignal
import signals.ThirtyNinthSignal
import signals.ThirtySecondSignal
import signals.ThirtySeventhSignal
import signals.ThirtySixthSignal
import signals.ThirtyThirdSignal
import signals.TwelfthSignal
import signals.TwentiethSignal
import signals.TwentyEighthSignal
import signals.TwentyFifthSignal
import signals.TwentyFirstSignal
import signals.TwentyFourthSignal
import signals.TwentyNinthSignal
import signals.TwentySecondSignal
import signals.TwentySeventhSignal
import signals.TwentySixthSignal
import signals.TwentyThirdSignal
import singles.SingletonLists
import storage.LockingStore
import app.ui.adapters.Sync
import transport.Timestamp
import tuples.Entry

/**
 * The primary constructor is private, so instances come only from the two secondary constructors.
 * Each one fixes the mode and packs its arguments into the untyped first, second, level and
 * callback slots, which run casts back. Passing a mode that does not match the types stored in
 * those slots would throw ClassCastException inside run.
 */
class ConfigTask private constructor(
    // 0: collects the signal string for a version, 1: sends or reschedules depending on the network
    @JvmField val mode: Int,
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val level: Int,
    @JvmField val callback: Any
) : java.lang.Runnable {

    /**
     * Mode 0 constructor: stores the version as first, sync as second, the stability level as
     * level and the result lambda as callback. The encoder argument is not stored, since encoding
     * goes through the static StringEncoder.encode call.
     */
    constructor(
        version: DeviceState,
        encoder: StringEncoder,
        sync: Sync,
        stabilityLevel: Int,
        config: ResumeWithTokenLambda
    ) : this(0, version, sync, stabilityLevel, config)

    /**
     * Mode 1 constructor: the Timestamp is passed unchanged to sendNow, RetryTask and the
     * scheduler, and the attempt count is stored in the level slot.
     */
    constructor(
        stateHolder: AppStateHolder,
        device: Timestamp,
        attempt: Int,
        execute: Runnable
    ) : this(1, stateHolder, device, attempt, execute)

    /**
     * The when has only a 0 branch and an else, so any mode other than 0 takes the store and send
     * path.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val version = first as DeviceState
                val sync = second as Sync
                val stabilityLevel = level
                val onResult = callback as ResumeWithTokenLambda
                // The same provider instance is handed to every reader built below, and the cast
                // throws if sync.provider is not a SignalProvider.
                val provider = sync.provider as SignalProvider

                // Keeps the values of the entries whose descriptor matches the level and the version range
                fun select(entries: List<*>, selectedLevel: Int): List<SignalValue> =
                    entries.mapNotNull { item ->
                        val entry = item as Entry
                        // Every item must be an Entry holding a descriptor first and a Producer
                        // second, or the casts here throw.
                        val descriptor = entry.first as SignalDescriptor
                        val reader = entry.second as Producer
                        // Both checks must pass, and && skips the version check when the level
                        // does not match. A reader is invoked only when both pass, so readers for
                        // excluded signals never run at all.
                        if (HashUtils.matchesLevel(descriptor.stabilityLevel, selectedLevel) &&
                            androidx.appcompat.app.a_2.K(version, descriptor.minVersion, descriptor.maxVersion)
                        ) {
                            // A reader that returns null is dropped by mapNotNull, so the result
                            // can be shorter than the input list, keeps the input order, and is
                            // empty when nothing matches or every reader returns null.
                            reader.invoke() as SignalValue?
                        } else {
                            null
                        }
                    }

                // Declared without a value; each branch of the if below assigns it exactly once
                // before the callback uses it.
                val versionString: String
                // DeviceState values are ordered, so this splits every version below V_5 onto the
                // four-group path and V_5 and above onto the single-list path.
                if (version < DeviceState.V_5) {
                    require(version < DeviceState.V_5)
                    // First group by version: V_1 gets 7 entries, V_2 through V_3 get 13, and any
                    // other version below V_5 gets all 15 from First to Fifteenth. The same
                    // descriptor is paired with a different reader and number in each list, so
                    // moving an entry between lists changes what is read for it.
                    val firstGroup = when (version) {
                        DeviceState.V_1 -> Lists.of(arrayOf(
                            Entry(FirstSignal.descriptor, SecondLegacyReaders(provider, 2)),
                            Entry(SecondSignal.descriptor, SecondLegacyReaders(provider, 13)),
                            Entry(ThirdSignal.descriptor, SecondLegacyReaders(provider, 20)),
                            Entry(FourthSignal.descriptor, SecondLegacyReaders(provider, 21)),
                            Entry(FifthSignal.descriptor, SecondLegacyReaders(provider, 22)),
                            Entry(SeventhSignal.descriptor, SecondLegacyReaders(provider, 23)),
                            Entry(EighthSignal.descriptor, SecondLegacyReaders(provider, 24))
                        ))
                        else -> if (version in DeviceState.V_2..DeviceState.V_3) {
                            // The range includes both V_2 and V_3; a version below V_5 that is
                            // neither V_1 nor in this range falls to the 15-entry list.
                            Lists.of(arrayOf(
                                Entry(FirstSignal.descriptor, SecondLegacyReaders(provider, 25)),
                                Entry(SecondSignal.descriptor, SecondLegacyReaders(provider, 26)),
                                Entry(ThirdSignal.descriptor, FirstLegacyReaders(provider, 22)),
                                Entry(FourthSignal.descriptor, FirstLegacyReaders(provider, 23)),
                                Entry(FifthSignal.descriptor, FirstLegacyReaders(provider, 24)),
                                Entry(SeventhSignal.descriptor, FirstLegacyReaders(provider, 25)),
                                Entry(EighthSignal.descriptor, FirstLegacyReaders(provider, 26)),
                                Entry(EleventhSignal.descriptor, FirstLegacyReaders(provider, 27)),
                                Entry(TenthSignal.descriptor, FirstLegacyReaders(provider, 28)),
                                Entry(ThirteenthSignal.descriptor, FirstLegacyReaders(provider, 29)),
                                Entry(FourteenthSignal.descriptor, SecondLegacyReaders(provider, 0)),
                                Entry(FifteenthSignal.descriptor, SecondLegacyReaders(provider, 1)),
                                Entry(TwelfthSignal.descriptor, SecondLegacyReaders(provider, 3))
                            ))
                        } else {
                            Lists.of(arrayOf(
                                Entry(FirstSignal.descriptor, SecondLegacyReaders(provider, 4)),
                                Entry(SecondSignal.descriptor, SecondLegacyReaders(provider, 5)),
                                Entry(ThirdSignal.descriptor, SecondLegacyReaders(provider, 6)),
                                Entry(FourthSignal.descriptor, SecondLegacyReaders(provider, 7)),
                                Entry(FifthSignal.descriptor, SecondLegacyReaders(provider, 8)),
                                Entry(SixthSignal.descriptor, SecondLegacyReaders(provider, 9)),
                                Entry(SeventhSignal.descriptor, SecondLegacyReaders(provider, 10)),
                                Entry(EighthSignal.descriptor, SecondLegacyReaders(provider, 11)),
                                Entry(NinthSignal.descriptor, SecondLegacyReaders(provider, 12)),
                                Entry(TenthSignal.descriptor, SecondLegacyReaders(provider, 14)),
                                Entry(EleventhSignal.descriptor, SecondLegacyReaders(provider, 15)),
                                Entry(TwelfthSignal.descriptor, SecondLegacyReaders(provider, 16)),
                                Entry(ThirteenthSignal.descriptor, SecondLegacyReaders(provider, 17)),
                                Entry(FourteenthSignal.descriptor, SecondLegacyReaders(provider, 18)),
                                Entry(FifteenthSignal.descriptor, SecondLegacyReaders(provider, 19))
                            ))
                        }
                    }
                    // Each group is selected and joined before the next group is built, so readers
                    // run group by group in list order.
                    val firstJoined = Sync.joinSignals(select(firstGroup, stabilityLevel))

                    require(version < DeviceState.V_5)
                    // Second group: V_1 reads only Sixteenth, while every other version below V_5
                    // reads six entries with TwentySecond placed before TwentyFirst. Joined output
                    // follows this list order.
                    val secondGroup = when (version) {
                        DeviceState.V_1 -> SingletonLists.of(
                            Entry(SixteenthSignal.descriptor, ThirdLegacyReaders(provider, 0))
                        )
                        else -> Lists.of(arrayOf(
                            Entry(SeventeenthSignal.descriptor, ThirdLegacyReaders(provider, 1)),
                            Entry(EighteenthSignal.descriptor, ThirdLegacyReaders(provider, 2)),
                            Entry(NineteenthSignal.descriptor, ThirdLegacyReaders(provider, 3)),
                            Entry(TwentiethSignal.descriptor, ThirdLegacyReaders(provider, 4)),
                            Entry(TwentySecondSignal.descriptor, ThirdLegacyReaders(provider, 5)),
                            Entry(TwentyFirstSignal.descriptor, ThirdLegacyReaders(provider, 6))
                        ))
                    }
                    // The second group always uses the requested level, unlike the third and
                    // fourth groups.
                    val secondJoined = Sync.joinSignals(select(secondGroup, stabilityLevel))

                    require(version < DeviceState.V_5)
                    // Version 1 reads this group at level 3 whatever level was requested
                    val thirdLevel = when (version) {
                        DeviceState.V_1 -> 3
                        else -> stabilityLevel
                    }
                    // Both third-group lists hold 22 entries. Only V_1 includes ThirtyThird,
                    // Fortieth and FortyFirst, and only the other versions include FortySeventh,
                    // FortyNinth and FortyEighth, with FortyNinth placed before FortyEighth.
                    val thirdGroup = when (version) {
                        DeviceState.V_1 -> Lists.of(arrayOf(
                            Entry(TwentyFifthSignal.descriptor, LegacyReaders(provider, 18)),
                            Entry(TwentySixthSignal.descriptor, LegacyReaders(provider, 29)),
                            Entry(TwentySeventhSignal.descriptor, FirstLegacyReaders(provider, 10)),
                            Entry(TwentyEighthSignal.descriptor, FirstLegacyReaders(provider, 16)),
                            Entry(TwentyNinthSignal.descriptor, FirstLegacyReaders(provider, 17)),
                            Entry(ThirtiethSignal.descriptor, FirstLegacyReaders(provider, 18)),
                            Entry(ThirtyFirstSignal.descriptor, FirstLegacyReaders(provider, 19)),
                            Entry(ThirtySecondSignal.descriptor, FirstLegacyReaders(provider, 20)),
                            Entry(ThirtyThirdSignal.descriptor, FirstLegacyReaders(provider, 21)),
                            Entry(ThirtyFourthSignal.descriptor, LegacyReaders(provider, 8)),
                            Entry(ThirtyFifthSignal.descriptor, LegacyReaders(provider, 9)),
                            Entry(ThirtySixthSignal.descriptor, LegacyReaders(provider, 10)),
                            Entry(ThirtySeventhSignal.descriptor, LegacyReaders(provider, 11)),
                            Entry(ThirtyEighthSignal.descriptor, LegacyReaders(provider, 12)),
                            Entry(ThirtyNinthSignal.descriptor, LegacyReaders(provider, 13)),
                            Entry(FortiethSignal.descriptor, LegacyReaders(provider, 14)),
                            Entry(FortyFirstSignal.descriptor, LegacyReaders(provider, 15)),
                            Entry(FortySecondSignal.descriptor, LegacyReaders(provider, 16)),
                            Entry(FortyThirdSignal.descriptor, LegacyReaders(provider, 17)),
                            Entry(FortyFourthSignal.descriptor, LegacyReaders(provider, 19)),
                            Entry(FortyFifthSignal.descriptor, LegacyReaders(provider, 20)),
                            Entry(FortySixthSignal.descriptor, LegacyReaders(provider, 21))
                        ))
                        else -> Lists.of(arrayOf(
                            Entry(TwentyFifthSignal.descriptor, LegacyReaders(provider, 22)),
                            Entry(TwentySixthSignal.descriptor, LegacyReaders(provider, 23)),
                            Entry(TwentySeventhSignal.descriptor, LegacyReaders(provider, 24)),
                            Entry(TwentyEighthSignal.descriptor, LegacyReaders(provider, 25)),
                            Entry(TwentyNinthSignal.descriptor, LegacyReaders(provider, 26)),
                            Entry(ThirtiethSignal.descriptor, LegacyReaders(provider, 27)),
                            Entry(ThirtyFirstSignal.descriptor, LegacyReaders(provider, 28)),
                            Entry(ThirtySecondSignal.descriptor, FirstLegacyReaders(provider, 0)),
                            Entry(ThirtyFourthSignal.descriptor, FirstLegacyReaders(provider, 1)),
                            Entry(ThirtyFifthSignal.descriptor, FirstLegacyReaders(provider, 2)),
                            Entry(ThirtySixthSignal.descriptor, FirstLegacyReaders(provider, 3)),
                            Entry(ThirtySeventhSignal.descriptor, FirstLegacyReaders(provider, 4)),
                            Entry(ThirtyEighthSignal.descriptor, FirstLegacyReaders(provider, 5)),
                            Entry(ThirtyNinthSignal.descriptor, FirstLegacyReaders(provider, 6)),
                            Entry(FortySecondSignal.descriptor, FirstLegacyReaders(provider, 7)),
                            Entry(FortyThirdSignal.descriptor, FirstLegacyReaders(provider, 8)),
                            Entry(FortyFourthSignal.descriptor, FirstLegacyReaders(provider, 9)),
                            Entry(FortyFifthSignal.descriptor, FirstLegacyReaders(provider, 11)),
                            Entry(FortySixthSignal.descriptor, FirstLegacyReaders(provider, 12)),
                            Entry(FortySeventhSignal.descriptor, FirstLegacyReaders(provider, 13)),
                            Entry(FortyNinthSignal.descriptor, FirstLegacyReaders(provider, 14)),
                            Entry(FortyEighthSignal.descriptor, FirstLegacyReaders(provider, 15))
                        ))
                    }
                    // Uses thirdLevel, so for V_1 a requested level of, say, 1 still selects this
                    // group as if 3 had been asked for.
                    val thirdJoined = Sync.joinSignals(select(thirdGroup, thirdLevel))

                    require(version < DeviceState.V_5)
                    // Version 1 reads this group at level 3 whatever level was requested
                    val fourthLevel = when (version) {
                        DeviceState.V_1 -> 3
                        else -> stabilityLevel
                    }
                    // Fourth group: V_1 reads only TwentyThird, while other versions below V_5
                    // read TwentyThird and TwentyFourth, each through a different reader number
                    // than V_1 uses.
                    val fourthGroup = when (version) {
                        DeviceState.V_1 -> SingletonLists.of(
                            Entry(TwentyThirdSignal.descriptor, SecondLegacyReaders(provider, 27))
                        )
                        else -> Lists.of(arrayOf(
                            Entry(TwentyThirdSignal.descriptor, SecondLegacyReaders(provider, 28)),
                            Entry(TwentyFourthSignal.descriptor, SecondLegacyReaders(provider, 29))
                        ))
                    }
                    // Uses fourthLevel, which like thirdLevel forces level 3 for V_1.
                    val fourthJoined = Sync.joinSignals(select(fourthGroup, fourthLevel))

                    // The four group strings go into Iterables.join in fixed order from first to
                    // fourth and the joined text is passed through StringEncoder.encode. Only this
                    // pre-V_5 path encodes its result, so the two paths produce strings in
                    // different forms.
                    versionString = StringEncoder.encode(
                        Iterables.join(
                            Lists.of(arrayOf(firstJoined, secondJoined, thirdJoined, fourthJoined)),
                            "", null, null, null, 62
                        )
                    )
                } else {
                    // V_5 and later use a single list holding every descriptor from First to
                    // FortyNinth in order, all selected at the requested level with no level 3
                    // override, and with reader classes distinct from the legacy ones used above.
                    val entries = Lists.of(arrayOf(
                        Entry(FirstSignal.descriptor, SecondReaders(provider, 2)),
                        Entry(SecondSignal.descriptor, SecondReaders(provider, 13)),
                        Entry(ThirdSignal.descriptor, SecondReaders(provider, 24)),
                        Entry(FourthSignal.descriptor, ThirdReaders(provider, 5)),
                        Entry(FifthSignal.descriptor, ThirdReaders(provider, 6)),
                        Entry(SixthSignal.descriptor, ThirdReaders(provider, 7)),
                        Entry(SeventhSignal.descriptor, ThirdReaders(provider, 8)),
                        Entry(EighthSignal.descriptor, ThirdReaders(provider, 9)),
                        Entry(NinthSignal.descriptor, ThirdReaders(provider, 10)),
                        Entry(TenthSignal.descriptor, FirstReaders(provider, 22)),
                        Entry(EleventhSignal.descriptor, FirstReaders(provider, 23)),
                        Entry(TwelfthSignal.descriptor, FirstReaders(provider, 24)),
                        Entry(ThirteenthSignal.descriptor, FirstReaders(provider, 25)),
                        Entry(FourteenthSignal.descriptor, FirstReaders(provider, 26)),
                        Entry(FifteenthSignal.descriptor, FirstReaders(provider, 27)),
                        Entry(SixteenthSignal.descriptor, FirstReaders(provider, 28)),
                        Entry(SeventeenthSignal.descriptor, FirstReaders(provider, 29)),
                        Entry(EighteenthSignal.descriptor, SecondReaders(provider, 0)),
                        Entry(NineteenthSignal.descriptor, SecondReaders(provider, 1)),
                        Entry(TwentiethSignal.descriptor, SecondReaders(provider, 3)),
                        Entry(TwentyFirstSignal.descriptor, SecondReaders(provider, 4)),
                        Entry(TwentySecondSignal.descriptor, SecondReaders(provider, 5)),
                        Entry(TwentyThirdSignal.descriptor, SecondReaders(provider, 6)),
                        Entry(TwentyFourthSignal.descriptor, SecondReaders(provider, 7)),
                        Entry(TwentyFifthSignal.descriptor, SecondReaders(provider, 8)),
                        Entry(TwentySixthSignal.descriptor, SecondReaders(provider, 9)),
                        Entry(TwentySeventhSignal.descriptor, SecondReaders(provider, 10)),
                        Entry(TwentyEighthSignal.descriptor, SecondReaders(provider, 11)),
                        Entry(TwentyNinthSignal.descriptor, SecondReaders(provider, 12)),
                        Entry(ThirtiethSignal.descriptor, SecondReaders(provider, 14)),
                        Entry(ThirtyFirstSignal.descriptor, SecondReaders(provider, 15)),
                        Entry(ThirtySecondSignal.descriptor, SecondReaders(provider, 16)),
                        Entry(ThirtyThirdSignal.descriptor, SecondReaders(provider, 17)),
                        Entry(ThirtyFourthSignal.descriptor, SecondReaders(provider, 18)),
                        Entry(ThirtyFifthSignal.descriptor, SecondReaders(provider, 19)),
                        Entry(ThirtySixthSignal.descriptor, SecondReaders(provider, 20)),
                        Entry(ThirtySeventhSignal.descriptor, SecondReaders(provider, 21)),
                        Entry(ThirtyEighthSignal.descriptor, SecondReaders(provider, 22)),
                        Entry(ThirtyNinthSignal.descriptor, SecondReaders(provider, 23)),
                        Entry(FortiethSignal.descriptor, SecondReaders(provider, 25)),
                        Entry(FortyFirstSignal.descriptor, SecondReaders(provider, 26)),
                        Entry(FortySecondSignal.descriptor, SecondReaders(provider, 27)),
                        Entry(FortyThirdSignal.descriptor, SecondReaders(provider, 28)),
                        Entry(FortyFourthSignal.descriptor, SecondReaders(provider, 29)),
                        Entry(FortyFifthSignal.descriptor, ThirdReaders(provider, 0)),
                        Entry(FortySixthSignal.descriptor, ThirdReaders(provider, 1)),
                        Entry(FortySeventhSignal.descriptor, ThirdReaders(provider, 2)),
                        Entry(FortyEighthSignal.descriptor, ThirdReaders(provider, 3)),
                        Entry(FortyNinthSignal.descriptor, ThirdReaders(provider, 4))
                    ))
                    // A single joinSignals call over the flat list; the result is handed on
                    // without encoding.
                    versionString = Sync.joinSignals(select(entries, stabilityLevel))
                }
                // The callback runs on the thread that calls run, once per mode 0 run, and is
                // skipped entirely if a cast, a reader or a join throws first.
                onResult.invoke(versionString)
            }
            else -> {
                // Mode 1 slots: first holds the state holder, second the timestamp, level the
                // attempt count and callback the Runnable run at the end.
                val stateHolder = first as AppStateHolder
                val timestamp = second as Timestamp
                val attempt = level
                val execute = callback as Runnable
                // The lock must be a LockingStore; both runLocked calls below cast it, and a
                // different type would throw ClassCastException, which the catch below does not
                // handle.
                val lock = stateHolder.lock
                try {
                    val store = stateHolder.store
                    // The store action runs under the lock before the network check, so it happens
                    // whether the send goes out now or is retried later.
                    val storeAction = StoreAction(store, 18)
                    (lock as LockingStore).runLocked(storeAction)
                    // Looks up the platform connectivity service by its string name.
                    // activeNetworkInfo can be null when there is no active network, and the null
                    // check treats that case as offline.
                    val systemService = stateHolder.context.getSystemService("connectivity") as ConnectivityManager
                    val info = systemService.activeNetworkInfo
                    if (info != null && info.isConnected) {
                        // The immediate send is made outside runLocked, with the same timestamp
                        // and the attempt count unchanged.
                        stateHolder.sendNow(timestamp, attempt)
                    } else {
                        // Offline case: the retry task gets the same timestamp and attempt, not an
                        // incremented one, and runs under the same lock as the store action.
                        val retryTask = RetryTask(stateHolder, timestamp, attempt)
                        (lock as LockingStore).runLocked(retryTask)
                    }
                } catch (t: LockException) {
                    // Only LockException is caught here, from either runLocked call; any other
                    // exception skips this rescheduling and propagates once the finally block has
                    // run.
                    val scheduler = stateHolder.scheduler
                    // Reschedules with the attempt count raised by one, so a run with attempt 2
                    // that hits a lock failure schedules attempt 3.
                    scheduler.schedule(timestamp, attempt + 1, false)
                } finally {
                    // The execute callback runs after a send, after a retry task, after a
                    // reschedule, and also when some other exception is escaping, so whoever
                    // passed it in is notified in every outcome.
                    execute.run()
                }
            }
        }
    }
}
