package com.belbetec.common

interface InviteSettingsStorage {
    /**
     * True means the invite after a top-up should not be shown.
     */
    var doNotShowInviteAfterTopUp: Boolean
}
