/*
 * One Function1 holds many small conversions, and caseIndex, fixed at construction, picks which
 * one invoke runs. Most cases turn a value into a string or back: enums go by name and valueOf,
 * VerificationAttempts, BearerTokens and SpeedInfo become colon-joined fields, and SettingsOption
 * goes by its Long id. Cases 22 and 23 look up a serializer for a TypeReference. Each encode case
 * must keep its partner decode case in the same field order, and any index above 28 falls to the
 * last branch.
 */
package app.error

import app.actions.Actions

import app.coroutine.state.StateElement

import app.viewmodel.AppDescriptionState

import app.details.AppDetailsScreenState

import app.models.BearerTokens
import app.models.TaskCallback
import app.models.VerificationAttempts

import app.payment.PaymentMethodState

import app.preferences.ApiErrors
import app.preferences.DataType
import app.preferences.DownloadStatus
import app.preferences.NetworkCancel
import app.preferences.NetworkClose
import app.preferences.NetworkErrors
import app.preferences.ResultMapping
import app.preferences.ResultRange
import app.preferences.SettingsOption
import app.preferences.SpeedInfo
import app.preferences.UnpackExceptions
import app.preferences.WorkerExceptions

import app.reflect.TypeReference

import app.serialization.SerializationHelper

import app.serializers.InterfaceSerializer

// Shared body for many small lambdas; caseIndex picks the one that runs.
class SwitchFunction(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * p1 is cast to whatever the chosen case expects, so an argument of another type throws
     * ClassCastException; cases with nothing to produce return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> p1
            1 -> Unit
            2 -> Unit
            3 -> Unit
            // as? gives null instead of throwing when p1 is not a StateElement.
            4 -> p1 as? StateElement
            // Calls onTask(null) on the callback held in the Actions content and returns its
            // result.
            5 -> ((p1 as Actions).content as TaskCallback<String?>).onTask(null)
            6 -> (p1 as DownloadStatus).name
            7 -> (p1 as DataType).name
            // valueOf throws IllegalArgumentException when the string is not a constant name; case
            // 7 writes the names this reads.
            8 -> DataType.valueOf(p1 as String)
            9 -> (p1 as ResultMapping).name
            10 -> ResultMapping.valueOf(p1 as String)
            11 -> (p1 as ResultRange).name
            12 -> ResultRange.valueOf(p1 as String)
            13 -> {
                // Fields are written in the order attempts, first, second; for example 3, 100 and
                // 200 give "3:100:200", which case 14 reads back.
                val verification = p1 as VerificationAttempts
                "${verification.attempts}:${verification.first}:${verification.second}"
            }
            14 -> {
                // Fewer than three parts throws IndexOutOfBoundsException and a non-numeric part
                // throws NumberFormatException; parts after the third are ignored.
                val strings = (p1 as String).split(":")
                (VerificationAttempts(
                    attempts = strings[0].toInt(),
                    first = strings[1].toLong(),
                    second = strings[2].toLong(),
                ))
            }
            15 -> {
                val tokens = p1 as BearerTokens
                "${tokens.token}:${tokens.value}"
            }
            16 -> {
                // Only the first two parts are used; a string with no colon throws
                // IndexOutOfBoundsException.
                val strings = (p1 as String).split(":")
                BearerTokens(strings[0], strings[1])
            }
            17 -> {
                val speed = p1 as SpeedInfo
                "${speed.time}:${speed.bytes}"
            }
            18 -> {
                // Both parts parse as Float; for example "1.5:2048.0" gives time 1.5 and bytes
                // 2048.0.
                val numbers = (p1 as String).split(":").map { it.toFloat() }
                SpeedInfo(
                    time = numbers[0],
                    bytes = numbers[1],
                )
            }
            19 -> DownloadStatus.valueOf(p1 as String)
            20 -> (p1 as SettingsOption).id
            21 -> {
                // first throws NoSuchElementException when no listed option has this id; case 20
                // produces the ids.
                val key = p1 as Long
                listOf<SettingsOption>(
                    ApiErrors,
                    NetworkClose,
                    NetworkErrors,
                    NetworkCancel,
                    WorkerExceptions,
                    UnpackExceptions,
                ).first {
                    it.id == key
                }
            }
            22 -> {
                val type = p1 as TypeReference
                // searchOperations is tried first, and only when it gives null is an
                // InterfaceSerializer built, and only for types isSerializable accepts; otherwise
                // the result is null.
                PaymentMethodState.searchOperations(type)
                    ?: if (SerializationHelper.isSerializable(type)) {
                        InterfaceSerializer(type)
                    } else {
                        null
                    }
            }
            23 -> {
                val type = p1 as TypeReference
                val serializer = PaymentMethodState.searchOperations(type)
                    ?: if (SerializationHelper.isSerializable(type)) {
                        InterfaceSerializer(type)
                    } else {
                        null
                    }
                // The lookup is the same as in case 22, but a found serializer also goes through
                // toSerializer, while null passes through unchanged.
                if (serializer != null) PaymentMethodState.toSerializer(serializer) else null
            }
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> p1
            28 -> (p1 as AppDescriptionState).app
            else -> (p1 as AppDetailsScreenState).showLoginRequiredDialog
        }
    }
}
