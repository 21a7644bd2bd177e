/* Use cases that no screen calls a member of yet: types only. */
package id

class DetailNotixUseCase
class DeviceSyncUseCase
class GetDownloaderUseCase
class UuidUseCase
