/*
 * Declares a memberless class that SubdivisionTransportInfoMapper receives as a constructor
 * dependency.
 */
package subdivisions.mapping

class SubdivisionTransportTypeMapper {

}
