/*
 * One selectable entry with a fixed id and text, plus a mutable selection flag.
 */
package com.zentafen.matchlocal.flows.bucketlist

class BucketListItem(val itemId: Int, val text: String?) {

    var isSelected: Boolean = false
}
