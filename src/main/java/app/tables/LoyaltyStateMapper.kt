package app.tables

/** The loyalty presenter's state mapper: the presenter is built with it; none of its members is called in the tree. */
class LoyaltyStateMapper
