/*
 * Holds a driver's license and qualification certificate details, with each picture paired with
 * its key, as one immutable value that does no parsing or checks of its own.
 */
package com.valmelio.driver.data.entity

/**
 * Only the two side-picture fields and their keys accept null; every other property must be
 * non-null when constructed. Dates stay plain strings and the status and state fields stay raw
 * ints, so any meaning or format is up to the code that reads them. Being a data class, equality
 * and copy() cover all 25 properties.
 */
data class QualificationDetailEntity(val driveLicensePic: String,
                                     val driveLicensePicKey: String,
                                     val driverLicenseSidePic: String?,
                                     val driverLicenseSidePicKey: String?,
                                     val qualificationLicenseSidePic: String?,
                                     val qualificationLicenseSidePicKey: String?,
                                     val qualificationLicensePicKey: String,
                                     val driverLicenseCode: String,
                                     val driveLicenseFirstGetDate: String,
                                     val allowCarModel: String,
                                     val driveValidExpiredStatus: Int,
                                     val driveLicenseValidDateBegin: String,
                                     val driveLicenseValidDateEnd: String,
                                     val qualificationLicenseValidDateStatus: Int,
                                     val qualificationLicensePic: String,
                                     val qualificationLicenseNum: String,
                                     val qualificationLicenseIssueDate: String,
                                     val qualificationLicenseValidDateBegin: String,
                                     val qualificationLicenseValidDateEnd: String,
                                     val qualificationLicenseIssueOrg: String,
                                     val qualificationCategory: String,
                                     val qualificationLicenseState: Int,
                                     val qualificationLicenseErrorMsg: String,
                                     val issueProvinceCode: String,
                                     val issueProvinceName:String)
