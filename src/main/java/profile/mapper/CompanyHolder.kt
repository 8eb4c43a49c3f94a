/*
 * Only wraps a CompanyMapper reference as a public property.
 */
package profile.mapper

class CompanyHolder(val companyMapper: CompanyMapper)
