package repository

import app.push.PushTokenRegistrar

/** The push-token registration's repository (SwitchingProvider case 0): the app registers tokens through its registrar. */
internal class PushRepository(val registrar: PushTokenRegistrar)
