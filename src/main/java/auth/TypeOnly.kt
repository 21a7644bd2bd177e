/* Repositories that no screen calls a member of yet: types only. */
package auth

class AuthRepository
class UserRepository
