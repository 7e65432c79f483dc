/*
 * Single-method interface that maps one int position to another.
 */
package unnamed;

public interface PositionMapper {
    int mapPosition(int position);
}
