/*
 * Holds a repository and two name providers as dependencies and declares no methods.
 */
package store.domain

import compilation.SystemCompilationNameProvider
import app.download2.PackageNameProvider
import app.repository.Repo

class StatusUseCases(
    private val repo: Repo,
    private val getOwnPackageName: PackageNameProvider,
    private val getSystemCompilationName: SystemCompilationNameProvider,
)
