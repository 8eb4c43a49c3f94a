/*
 * Declares a memberless class that SubdivisionTimeLoadMapper takes as its constructor dependency.
 */
package subdivisions.mapping

class SubdivisionLoadMapper {

}
