/* Use cases that no screen calls a member of yet: types only. */
package kd

class ChangePasswordUseCase
class CheckEmailUseCase
class GetLocalUserUseCase
class InWatchListUseCase
class LogoutUseCase
class RegisterUseCase
class TvLoginUseCase
class UpdateProfileUseCase
