// Stand-in for the device-id library's source version (the library is absent: it reads device signals the SDK's
// fingerprint is made from). Only the version the SDK names is here; with no library, no device id is given.
package deviceid

enum class DeviceIdSource { V_5 }
