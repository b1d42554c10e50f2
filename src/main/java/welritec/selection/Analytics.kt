package welritec.selection

/** The payment screens' analytics: handed to the screens' view models; no event is read here. */
class Analytics
