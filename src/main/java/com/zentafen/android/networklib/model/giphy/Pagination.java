/*
 * Stores paging counters (total_count, count, offset) as a Realm-storable object. The public
 * getters and setters forward to realmGet$/realmSet$ methods. On a plain instance these read and
 * write the private fields, and a RealmObjectProxy overrides them. No relation between the three
 * numbers is checked here.
 */
package com.zentafen.android.networklib.model.giphy;

import io.realm.PaginationRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Pagination extends RealmObject implements PaginationRealmProxyInterface {

    /**
     * The counters are boxed Integers, so an unset counter is null; unboxing a getter result into
     * an int on a new instance throws NullPointerException.
     */
    private Integer total_count;
    private Integer count;
    private Integer offset;

    public Pagination() {
        // Managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * @return The total_count
     */
    public Integer getTotalCount() {
        // Maps the camelCase accessor to the snake_case total_count field through realmGet$.
        return realmGet$total_count();
    }

    /**
     * @param totalCount The total_count
     */
    public void setTotalCount(Integer totalCount) {
        realmSet$total_count(totalCount);
    }

    /**
     * @return The count
     */
    public Integer getCount() {
        return realmGet$count();
    }

    /**
     * @param count The count
     */
    public void setCount(Integer count) {
        realmSet$count(count);
    }

    /**
     * @return The offset
     */
    public Integer getOffset() {
        return realmGet$offset();
    }

    /**
     * @param offset The offset
     */
    public void setOffset(Integer offset) {
        realmSet$offset(offset);
    }

    @Override
    public Integer realmGet$count() {
        return count;
    }

    @Override
    public Integer realmGet$offset() {
        return offset;
    }

    @Override
    public Integer realmGet$total_count() {
        return total_count;
    }

    /**
     * The setters accept null and store it as is.
     */
    @Override
    public void realmSet$count(Integer count) {
        this.count = count;
    }

    @Override
    public void realmSet$offset(Integer offset) {
        this.offset = offset;
    }

    @Override
    public void realmSet$total_count(Integer total_count) {
        this.total_count = total_count;
    }

}
