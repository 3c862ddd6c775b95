/*
 * Keeps one route path string as an interface constant, which makes it implicitly public, static
 * and final.
 */
package app.vehicle;

public interface PositionRoute {
  String POSITION_PATH = "/vehicle/position";
}
