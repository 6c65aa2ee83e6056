/*
 * Marker type that the repository's write task accepts for each DAO it writes to.
 */
package app.data.dao;

public interface BaseDao {
}
