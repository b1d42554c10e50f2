/*
 * Two of these classes only expose the repository they were built with; CancelDownloadUseCase
 * holds nothing.
 */
package usecase

import app.repository.AppRepository
import app.repository.AppRepository2

/** The graph's download use cases (SwitchingProvider cases 40, 44, 47); no code in the tree reads them yet. */
class CancelDownloadUseCase

class RemovePackageUseCase(val repository: AppRepository)

class ObserveDownloadsUseCase(val repository: AppRepository2)
